// Stand-in for appcompat's ListMenuItemView: a popup row with the item's title, and its icon when
// icons are forced on.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.p.i.j_2;
import b.b.p.i.o.a_2;

public class ListMenuItemView extends LinearLayout implements a_2 {
    public boolean forceShowIcon;

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForceShowIcon(boolean forceShow) {
        forceShowIcon = forceShow;
    }

    @Override
    public void a(j_2 item, int menuType) {
        ((TextView) findViewById(android.R.id.title)).setText(item.getTitle());
        ImageView icon = findViewById(android.R.id.icon);
        icon.setImageDrawable(item.getIcon());
        icon.setVisibility(forceShowIcon && item.getIcon() != null ? VISIBLE : GONE);
    }
}
