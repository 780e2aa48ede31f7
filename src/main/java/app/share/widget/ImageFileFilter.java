package app.share.widget;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
	@Override
	public boolean accept(File p1) {
		String n = p1.getName();
		// Accepts files whose names match the pattern; folders are left out.
		boolean isImage = FilePatterns.namePattern.matcher(n).matches();
		if(isImage) {
			return p1.isFile();
		}

		return false;
	}
}
