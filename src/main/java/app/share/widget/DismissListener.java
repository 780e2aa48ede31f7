package app.share.widget;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {
	public final FilePickerDialog dialog;

	public DismissListener(FilePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// this.dialog is the picker; the parameter is the dismissed dialog.
		this.dialog.onDismissed();
	}
}
