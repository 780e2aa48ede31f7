/*
 * Forwards a dialog's cancel event to the picker's onCancelled, whichever dialog raised it.
 */
package app.share.widget;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener {
	public final FilePickerDialog picker;

	public CancelListener(FilePickerDialog picker) {
		this.picker = picker;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		picker.onCancelled();
	}
}
