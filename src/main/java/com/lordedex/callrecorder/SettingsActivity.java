/*
 * Hosts the preference screen in SettingsFragment and reacts to changes delivered to
 * onSharedPreferenceChanged. A theme change restarts the activity, and a new storage_path starts
 * MigrateStorageTask on a background thread behind a progress dialog. Choosing the unprocessed
 * audio source warns when the device lacks it. Back and the home button both finish this activity
 * and reopen MainActivity. The fragment refreshes the optimization and mixer_paths preferences
 * each time B runs, and forwards activity and permission results with request code 1 to the
 * storage_path preference.
 */
package com.lordedex.callrecorder;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import b.b.k.k_2;
import b.m.a.r;
import b.s.c.j_2;
import b.u.g_2;

import app.ui.MigrateStorageTask;
import app.share.widget.ErrorToast;

import c.d.a.a.StringResources;
import c.d.a.a.k.ThemeActivity;
import c.f.a.d.AppStorage;
import c.f.a.e.c.AudioSources;
import c.f.a.e.c.Themes;

import com.github.axet.androidlibrary.preferences.NameFormatPreferenceCompat;
import com.github.axet.androidlibrary.preferences.OptimizationPreferenceCompat;
import com.github.axet.androidlibrary.preferences.SeekBarPreference;
import com.github.axet.androidlibrary.preferences.StoragePathPreferenceCompat;
import com.lordedex.callrecorder.core.widgets.RecordingVolumePreference;
import com.lordedex.callrecorder.widgets.MixerPathsPreferenceCompat;

public class SettingsActivity extends ThemeActivity implements g_2.d_2 {
    public static final String[] contactsPermissions = new String[]{
            Manifest.permission.READ_CONTACTS,
    };

    public SettingsFragment settingsFragment;
    /**
     * Created in onCreate. Its context builds the migration dialog's views, and the instance
     * itself is handed to MigrateStorageTask.
     */
    public AppStorage storage;

    @Override
    public int getAppTheme() {
        return Themes.getTheme(this, R.style.RecThemeLight, R.style.RecThemeDark);
    }

    @Override
    public String getAppThemeKey() {
        // Key of the theme preference; a change to it triggers restartActivity().
        return "theme";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that views inflated afterwards use the
        // light or dark style chosen by getAppTheme.
        setTheme(getAppTheme());
        super.onCreate(savedInstanceState);
        storage = new AppStorage(this);
        b.b.k.a_2 actionBar = l();
        if (actionBar != null)
            actionBar.c(true);
        settingsFragment = new SettingsFragment();
        r transaction = g().a();
        // The fragment goes straight into android.R.id.content, the window's root content view, so
        // no layout is set with setContentView.
        transaction.a(android.R.id.content, settingsFragment, null, 2);
        transaction.a();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // These are separate ifs rather than else-if, but any given key matches at most one of
        // them.
        if (key.equals(getAppThemeKey())) {
            restartActivity();
        }
        if (key.equals("storage_path")) {
            // show a blocking progress dialog while the data is moved to the new storage path
            int padding = j_2.a(storage.context, 10.0F);
            ProgressBar progressBar = new ProgressBar(storage.context);
            progressBar.setIndeterminate(true);
            progressBar.setPadding(padding, padding, padding, padding);
            k_2.a_2 builder = new k_2.a_2(this);
            builder.a(StringResources.migrating_data);
            AlertController.b_2 params = builder.a_5;
            params.z = progressBar;
            params.y = 0;
            params.E = false;
            params.r = false;
            k_2 dialog = builder.a();
            // The dialog is passed into the task and shown before the thread starts, so it is
            // already on screen before any migration work can begin.
            Thread thread = new Thread(new MigrateStorageTask(storage, this, dialog));
            dialog.show();
            thread.start();
        }
        if (key.equals("source")) {
            // An unset source reads as "-1", which never matches UNPROCESSED, so no warning
            // appears until that source is chosen. A match only warns; the stored value stays as
            // chosen.
            String source = sharedPreferences.getString("source", "-1");
            if (source.equals(Integer.toString(MediaRecorder.AudioSource.UNPROCESSED))) {
                if (!AudioSources.isUnprocessedSupported(this))
                    ErrorToast.show(this, "Raw is not supported");
            }
        }
    }


    @Override
    public boolean a(g_2 caller, Preference pref) {
        if (pref instanceof NameFormatPreferenceCompat) {
            NameFormatPreferenceCompat
                    .a(caller, pref.i());
            return true;
        }
        if (pref instanceof SeekBarPreference) {
            RecordingVolumePreference.showDialog(caller, pref.i());
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Instead of the default back behaviour, this screen closes and MainActivity.open is
        // called; the home item below takes the same path.
        finish();
        MainActivity.open(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static class SettingsFragment extends g_2 {
        @Override
        public void a(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.pref_general);
        }

        @Override
        public void B() {
            // super.B runs first, then both preferences are looked up by key and refreshed. The
            // casts require pref_general to declare them with exactly these types.
            super.B();
            OptimizationPreferenceCompat optimization = (OptimizationPreferenceCompat) a("optimization");
            optimization.H();

            MixerPathsPreferenceCompat mixerPathsSettingsPreference = (MixerPathsPreferenceCompat) a("mixer_paths");
            mixerPathsSettingsPreference.refreshState();
        }


        @Override
        public void a(int requestCode, int resultCode, Intent data) {
            super.a(requestCode, resultCode, data);
            // The lookup happens for every result, but only request code 1 is forwarded to the
            // storage path preference; the permission callback below uses the same code.
            StoragePathPreferenceCompat storagePath = (StoragePathPreferenceCompat) a("storage_path");
            if (requestCode == 1) {
                storagePath.a(resultCode, data);
            }
        }

        @Override
        public void a(int requestCode, String[] permissions, int[] grantResults) {
            super.a(requestCode, permissions, grantResults);
            StoragePathPreferenceCompat storagePath = (StoragePathPreferenceCompat) a("storage_path");
            if (requestCode == 1) {
                storagePath.a(permissions, grantResults);
            }
        }

        public void setCategoryEnabled(PreferenceCategory preferenceCategory, String preferenceKey) {
            // A category is disabled, along with every child, when AppStorage.isCategoryDisabled returns true for its key.
            boolean enable = !AppStorage.isCategoryDisabled(preferenceKey);
            // Children are updated before the category itself. For example, a disabled key on a
            // category with three children sets all three, and then the category, to not enabled.
            for (int i = 0; i < preferenceCategory.I(); i++) {
                preferenceCategory.g(i).g(enable);
            }
            preferenceCategory.g(enable);
        }


        @Override
        public boolean a(MenuItem item) {
            if (item.getItemId() == android.R.id.home) {
                g().onBackPressed();
                return true;
            }
            // Any other item is passed to super, yet false is returned whatever super reports.
            super.a(item);
            return false;
        }

    }

}
