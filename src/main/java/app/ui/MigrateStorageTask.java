/*
 * Runs Storage.migrateLocalStorage off the UI thread, then dismisses the dialog on the UI thread
 * whether the migration worked or not.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;

import b.b.k.k_2;

/**
 * Moves the app's files to the storage folder on its own thread, then closes the dialog on the UI
 * thread.
 */
public class MigrateStorageTask implements Runnable {
	public final Storage storage;
	public final Activity activity;
	public final k_2 dialog;

	public MigrateStorageTask(Storage storage, Activity activity, k_2 dialog) {
		this.storage = storage;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			storage.migrateLocalStorage();
		} catch (IOException e) {
			Log.e("MigrateStorageTask", "migration failed", e);
		} finally {
			// finally makes the dismiss happen on every path, and runOnUiThread moves it off this
			// worker thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
				}
			});
		}
	}
}
