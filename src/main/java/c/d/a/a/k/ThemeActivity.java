/*
 * Subclasses supply a theme id and key, and the activity stays subscribed to the default shared
 * preferences between onCreate and onDestroy. The change callback itself is left to subclasses,
 * which must implement onSharedPreferenceChanged.
 */
package c.d.a.a.k;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import b.b.k.l;

/**
 * Themed activity that listens to the default shared preferences while it lives; restartActivity() restarts it
 * so a new theme applies.
 */
public abstract class ThemeActivity extends l implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The theme to apply.
     */
    public abstract int getAppTheme();

    /**
     * Key of the theme preference.
     */
    public abstract String getAppThemeKey();

    public void restartActivity() {
        // recreate() runs onDestroy and then onCreate on the new instance, so the listener is
        // removed and added back around the restart.
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }
}
