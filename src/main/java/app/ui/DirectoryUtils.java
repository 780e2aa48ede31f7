/*
 * isUsable may create the folder as a side effect, while resolveFile only picks a name that does
 * not exist yet and creates nothing.
 */
package app.ui;

import java.io.File;

public class DirectoryUtils {
	/**
	 * A folder is usable when it exists or can be made, and can be written.
	 */
	public static boolean isUsable(File dir) {
		// mkdirs is tried only when the path is not already a directory; a plain file at the path
		// fails both checks.
		return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
	}

	/**
	 * The file itself when nothing stands at its path, else the first free "name (N).ext" beside it.
	 */
	public File resolveFile(File file) {
		if (!file.exists()) return file;
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// Requiring dot > 0 keeps a name that starts with a dot whole, so ".nomedia" becomes
		// ".nomedia (1)". "call.wav" becomes "call (1).wav", then "call (2).wav" if that one
		// exists too.
		String base = dot > 0 ? name.substring(0, dot) : name;
		String ext = dot > 0 ? name.substring(dot) : "";
		File free;
		int n = 1;
		do {
			free = new File(file.getParentFile(), base + " (" + n++ + ")" + ext);
		} while (free.exists());
		return free;
	}
}
