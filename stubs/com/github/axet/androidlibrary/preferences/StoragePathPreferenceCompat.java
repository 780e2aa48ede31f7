// Stand-in for the axet preferences library's StoragePathPreferenceCompat: picks the storage
// folder with the system folder chooser.
package com.github.axet.androidlibrary.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.AttributeSet;

import androidx.preference.Preference;

import java.io.File;

public class StoragePathPreferenceCompat extends Preference {
    public StoragePathPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick() {
        ((Activity) getContext()).startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 1);
    }

    /** Stores the chosen folder's path on RESULT_OK. */
    public void a(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
            return;
        Uri uri = data.getData();
        String path = uri.getPath();
        // A tree of the primary volume, "primary:Music", lies under the external storage folder.
        if (DocumentsContract.isTreeUri(uri))
            path = new File(Environment.getExternalStorageDirectory(), DocumentsContract.getTreeDocumentId(uri).replaceFirst("^[^:]*:", "")).getPath();
        persistString(path);
        setSummary(path);
    }

    /** Starts the chooser again when every permission was granted. */
    public void a(String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        }
        onClick();
    }
}
