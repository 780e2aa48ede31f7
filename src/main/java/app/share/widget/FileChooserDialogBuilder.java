/*
 * When fileName is set, adds a default button to the dialog from FilePickerDialog's build. The
 * button places a file of that name under the external storage root and passes it through
 * fileResolver. The result becomes the dialog's and list adapter's selection, and its path is
 * shown briefly.
 */
package app.share.widget;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import app.share.AppResources;
import app.ui.DirectoryUtils;

import java.io.File;

public class FileChooserDialogBuilder extends FilePickerDialog {
	public DirectoryUtils fileResolver;
	public String fileName;

	public FileChooserDialogBuilder(DirectoryUtils fileResolver, DialogBuilder.PickerConfig initialOptions, boolean isForDirectories) {
		super(initialOptions, isForDirectories);
		this.fileResolver = fileResolver;
	}

	public static String getStorageRoot() {
		File externalDir = Environment.getExternalStorageDirectory();
		// Falls back to "/sdcard" when no external storage directory is reported.
		if (externalDir != null) return externalDir.getPath();
		else return "/sdcard";
	}

	@Override
	public DialogBuilder build() {
		final DialogBuilder builder = super.build();
		if (fileName != null)
			builder.setButton(AppResources.default_button, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					File toCreateFile = new File(getStorageRoot(), fileName);
					File resolved = fileResolver.resolveFile(toCreateFile);
					builder.selectedFile = resolved;
					DialogBuilder.FileListAdapter listAdapter = builder.fileListAdapter;
					// The list is refreshed only when the builder has an adapter; the dialog's
					// selection is set either way.
					if (listAdapter != null) {
						listAdapter.selectedFile = resolved;
						builder.refresh();
					}
					ErrorReporter.makeText(context, resolved.toString(), Toast.LENGTH_SHORT).show();
				}
			});
		return builder;
	}
}
