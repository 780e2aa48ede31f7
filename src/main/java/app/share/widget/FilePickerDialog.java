/*
 * Builds a DialogBuilder and routes its cancel, dismiss and OK events to three empty hooks that a
 * subclass overrides. On OK it reports a file Uri. In file mode with no file clicked, OK reports
 * nothing.
 */
package app.share.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.io.File;

/**
 * Picks a file, or a folder when isForDirectories; a caller overrides the hooks to get the result.
 */
public class FilePickerDialog {
	public final DialogBuilder.PickerConfig config;
	public final boolean isForDirectories;
	public final Context context;

	public FilePickerDialog(DialogBuilder.PickerConfig config, boolean isForDirectories) {
		this.config = config;
		this.isForDirectories = isForDirectories;
		this.context = config.context;
	}

	public DialogBuilder build() {
		final DialogBuilder builder = new DialogBuilder(config, isForDirectories);
		builder.setOnCancelListener(new CancelListener(this));
		builder.setOnDismissListener(new DismissListener(this));
		builder.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				File file = builder.selectedFile;
				// For folders the selection, else the folder shown
				if (file == null && isForDirectories) file = builder.folder;
				if (file != null) onFileSelected(Uri.fromFile(file));
			}
		});
		return builder;
	}

	public void onFileSelected(Uri uri) {
	}

	public void onCancelled() {
	}

	public void onDismissed() {
	}
}
