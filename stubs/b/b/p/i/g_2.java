// Stand-in for appcompat's MenuBuilder on the platform ActionMenu; its items are MenuItemImpl (j_2).
package b.b.p.i;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.ActionMenu;

import java.util.ArrayList;

public class g_2 extends ActionMenu {
    public final ArrayList<j_2> items = new ArrayList<>();

    public g_2(Context context) {
        super(context);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        // Group, id and order are dropped here, unlike MenuBuilder, which keeps them and sorts
        // items by order.
        j_2 item = new j_2(getContext(), title);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** performItemAction: runs the item's click listener, else starts its intent. */
    public boolean a(MenuItem item, Object presenter, int flags) {
        return ((j_2) item).invoke();
    }
}
