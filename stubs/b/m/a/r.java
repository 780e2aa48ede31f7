// Stand-in for AndroidX FragmentTransaction, handing on to android.app.FragmentTransaction.
package b.m.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class r {
    public final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds (op 1) or replaces (op 2) the fragment in the container. */
    public void a(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2)
            transaction.replace(containerViewId, fragment, tag);
        else
            transaction.add(containerViewId, fragment, tag);
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
