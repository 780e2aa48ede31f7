// Stand-in for AndroidX MenuItemCompat.
package a.a.a.b;

import android.view.MenuItem;

import b.b.p.i.j_2;
import b.b.q.x0;

public class a_2 {
    /** setActionProvider */
    public static MenuItem a(MenuItem item, x0 provider) {
        // An item that is not a j_2 comes back unchanged and nothing is logged, whereas AndroidX
        // logs a warning for it.
        if (item instanceof j_2)
            ((j_2) item).actionProvider = provider;
        return item;
    }
}
