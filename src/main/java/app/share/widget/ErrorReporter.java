/*
 * Passes straight through to Toast.makeText; the caller still has to call show().
 */
package app.share.widget;

import android.content.Context;
import android.widget.Toast;

public class ErrorReporter {
	public static Toast makeText(Context context, String text, int duration) {
		return Toast.makeText(context, text, duration);
	}
}
