/*
 * Shows the text for Toast.LENGTH_LONG through ErrorReporter and keeps no reference to the Toast.
 */
package app.share.widget;

import android.content.Context;
import android.widget.Toast;

public class ErrorToast {
	/**
	 * Shows the text as an error toast.
	 */
	public static void show(Context context, String text) {
		ErrorReporter.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
