/*
 * Forwards a dialog's dismiss event to the picker's onDismissed, whichever dialog raised it.
 */
package app.share.widget;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {
	public final FilePickerDialog picker;

	public DismissListener(FilePickerDialog picker) {
		this.picker = picker;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		picker.onDismissed();
	}
}
