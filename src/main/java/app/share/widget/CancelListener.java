package app.share.widget;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener {
	public final FilePickerDialog dialog;

	public CancelListener(FilePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The field shadows the parameter; this.dialog is the picker, not the closed dialog.
		this.dialog.onCancelled();
	}
}
