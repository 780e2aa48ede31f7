package app.share.widget;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
	@Override
	public boolean accept(File p1) {
		String n = p1.getName();
		// Accepts only names matching the pattern whose file this process cannot write.
		boolean isImage = FilePatterns.namePattern.matcher(n).matches();
		if(isImage) {
			return !p1.canWrite();
		}

		return false;
	}
}
