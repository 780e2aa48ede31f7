// Stand-in for appcompat's AppCompatActivity: a platform Activity that hands activity and
// permission results on to its preference fragments.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import b.m.a.i;
import b.u.g_2;

public class l extends Activity {
    /** getSupportFragmentManager */
    public i g() {
        return new i(getFragmentManager());
    }

    /** getSupportActionBar */
    public a_2 l() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every preference fragment gets each result, whatever its request code, unlike
        // AppCompatActivity, which sends a result only to the fragment that asked.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof g_2)
                ((g_2) fragment).a(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof g_2)
                ((g_2) fragment).a(requestCode, permissions, grantResults);
        }
    }
}
