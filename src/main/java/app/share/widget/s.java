package app.share.widget;

import android.content.Context;
import android.widget.Toast;

public class s {
	/**
	 * Shows the text as an error toast.
	 */
	public static void a(Context context, String text) {
		ErrorReporter.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
