/*
 * Resolves the storage folder from the default preferences and can move everything from the app's
 * private files folder into it. migrateLocalStorage reads getStoragePath once, then moves the
 * top-level entries one at a time, with DirectoryUtils picking free names.
 */
package app.ui;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The app's storage: the folder that preference "storage_path" names, the app's files folder when
 * unset.
 */
public class Storage {
	public Context context;

	public Storage(Context context) {
		this.context = context;
	}

	public File getStoragePath() {
		String path = PreferenceManager.getDefaultSharedPreferences(context).getString("storage_path", null);
		// Only a missing key gives the files folder; any stored string, a relative one included,
		// is taken as a path.
		return path == null ? context.getFilesDir() : new File(path);
	}

	/**
	 * Moves the files of the app's files folder into the storage folder, a taken name getting a free
	 * "name (N).ext".
	 */
	public void migrateLocalStorage() throws IOException {
		File local = context.getFilesDir();
		File target = getStoragePath();
		// With the preference unset, both are the files folder and nothing moves.
		if (target.equals(local)) return;
		File[] files = local.listFiles();
		// listFiles gives null when the folder cannot be listed; nothing moves then.
		if (files == null) return;
		if (!target.isDirectory() && !target.mkdirs()) throw new IOException("cannot create " + target);
		DirectoryUtils resolver = new DirectoryUtils();
		for (File f : files) {
			// Each name is checked against what the target already holds, e.g. an existing
			// call.wav makes the moved file call (1).wav. A failing move throws out of the loop,
			// and earlier moves stay done.
			Files.move(f.toPath(), resolver.resolveFile(new File(target, f.getName())).toPath());
		}
	}
}
