package app.share.widget;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		String name = file.getName();
		// Accepts files whose names match the pattern; folders are left out.
		boolean isImage = FilePatterns.namePattern.matcher(name).matches();
		if(isImage) {
			return file.isFile();
		}

		return false;
	}
}
