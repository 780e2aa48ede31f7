// Stand-in for AndroidX FragmentManager, handing on to android.app.FragmentManager.
package b.m.a;

import android.app.FragmentManager;

public class i {
    public final FragmentManager fragmentManager;

    public i(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** beginTransaction */
    public r a() {
        return new r(fragmentManager.beginTransaction());
    }
}
