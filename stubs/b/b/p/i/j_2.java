// Stand-in for appcompat's MenuItemImpl on the platform ActionMenuItem, with its sub menu.
package b.b.p.i;

import android.content.Context;
import android.view.SubMenu;

import com.android.internal.view.menu.ActionMenuItem;

import b.b.q.x0;

public class j_2 extends ActionMenuItem {
    /** Sub menu */
    public s o;
    /** Title */
    public CharSequence e;
    public x0 actionProvider;

    public j_2(Context context, CharSequence title) {
        super(context, 0, 0, 0, 0, title);
        e = title;
    }

    @Override
    public boolean hasSubMenu() {
        return o != null;
    }

    @Override
    public SubMenu getSubMenu() {
        return o;
    }
}
