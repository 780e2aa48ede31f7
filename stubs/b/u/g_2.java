// Stand-in for AndroidX PreferenceFragmentCompat on the platform PreferenceFragment: it hands
// resume, results, menu items and preference clicks on to the members below.
package b.u;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.MenuItem;

public abstract class g_2 extends PreferenceFragment {
    /** OnPreferenceDisplayDialogCallback: the activity shows the dialog of a clicked preference. */
    public interface d_2 {
        boolean a(g_2 caller, androidx.preference.Preference pref);
    }

    /** onCreatePreferences */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is always turned on here, unlike PreferenceFragmentCompat, which leaves
        // it off.
        setHasOptionsMenu(true);
        // rootKey is always null here, unlike PreferenceFragmentCompat, which passes the root key
        // from its arguments.
        a(savedInstanceState, null);
    }

    /** findPreference */
    public Preference a(String key) {
        return findPreference(key);
    }

    /** onResume */
    public void B() {
    }

    @Override
    public void onResume() {
        super.onResume();
        B();
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** onRequestPermissionsResult */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** getActivity */
    public Activity g() {
        return getActivity();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference pref) {
        if (g() instanceof d_2 && pref instanceof androidx.preference.Preference
                && ((d_2) g()).a(this, (androidx.preference.Preference) pref))
            return true;
        return super.onPreferenceTreeClick(screen, pref);
    }
}
