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
public class h_2 {
	public Context a;

	public h_2(Context context) {
		this.a = context;
	}

	public File getStoragePath() {
		String path = PreferenceManager.getDefaultSharedPreferences(a).getString("storage_path", null);
		return path == null ? a.getFilesDir() : new File(path);
	}

	/**
	 * Moves the files of the app's files folder into the storage folder, a taken name getting a free
	 * "name (N).ext".
	 */
	public void migrateLocalStorage() throws IOException {
		File local = a.getFilesDir();
		File target = getStoragePath();
		if (target.equals(local)) return;
		File[] files = local.listFiles();
		if (files == null) return;
		if (!target.isDirectory() && !target.mkdirs()) throw new IOException("cannot create " + target);
		DirectoryUtils resolver = new DirectoryUtils();
		for (File f : files) {
			Files.move(f.toPath(), resolver.resolveFile(new File(target, f.getName())).toPath());
		}
	}
}
