/*
 * Maps a clicked dialog index to its path in the list, passes that path to the owner's
 * onFileSelected as a file URI, then dismisses the dialog.
 */
package app.share.widget;

import android.content.DialogInterface;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class FileSelectListener implements DialogInterface.OnClickListener {
	public final FilePickerDialog owner;
	public final List<String> files;

	public FileSelectListener(FilePickerDialog owner, List<String> files) {
		this.owner = owner;
		this.files = files;
	}

	@Override
	public void onClick(DialogInterface dialog, int pos) {
		String path = files.get(pos);
		File file = new File(path);

		Uri uri = Uri.fromFile(file);
		owner.onFileSelected(uri);
		dialog.dismiss();
	}
}
