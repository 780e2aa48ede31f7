// Stand-in for appcompat's PopupMenu: holds the menu that a popup shows.
package b.b.q;

import android.content.Context;
import android.view.View;

import b.b.p.i.g_2;

public class s0 {
    public final g_2 a;

    public s0(Context context, View anchor) {
        // The anchor is ignored, unlike PopupMenu.
        a = new g_2(context);
    }
}
