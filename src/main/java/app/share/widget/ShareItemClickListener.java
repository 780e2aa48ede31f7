/*
 * Handles a click on a share popup row. An item with a submenu replaces the adapter's list with
 * that submenu and the popup stays open. Any other item is passed to menuBuilder.a and the popup
 * is dismissed.
 */
package app.share.widget;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import b.b.p.i.g_2;

public class ShareItemClickListener implements AdapterView.OnItemClickListener {
	public final ShareMenuPopup popup;
	public final g_2 menuBuilder;

	public ShareItemClickListener(ShareMenuPopup popup, g_2 menuBuilder) {
		this.popup = popup;
		this.menuBuilder = menuBuilder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItem item = popup.adapter.subMenu.getItem(position);
		if (item.hasSubMenu()) {
			popup.adapter.setSubMenu(item.getSubMenu());
		} else {
			menuBuilder.a(item, null, 0);
			popup.dismiss();
		}
	}
}
