/*
 * Builds and shows a modal list popup of share targets under an anchor view. showShareMenu passes
 * the intent to shareHistory.a and adds a share item to menuHelper's menu. It attaches a new
 * submenu to that item and passes it to shareHistory.a. ShareMenuAdapter lists the submenu's items
 * and ShareItemClickListener handles row clicks. Before showing, each row is measured to size the
 * popup's width.
 */
package app.share.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

import androidx.appcompat.view.menu.ListMenuItemView;

import b.b.p.i.g_2;
import b.b.p.i.j_2;
import b.b.p.i.o.a_2;
import b.b.p.i.s;
import b.b.q.s0;
import b.b.q.x0;

import app.share.AppResources;
import app.share.DimenResources;
import app.share.LayoutResources;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShareMenuPopup extends ListPopupWindow {
	public Context context;
	public x0 shareHistory;
	public s0 menuHelper;
	public ShareMenuAdapter adapter;
	/**
	 * Created on first need, only as the parent for rows inflated while measuring width.
	 */
	public FrameLayout measureParent;

	/**
	 * @param context The context
	 * @param anchor  The view to attach to
	 */
	public ShareMenuPopup(Context context, View anchor) {
		super(context);
		this.context = context;
		setAnchorView(anchor);
		shareHistory = new x0(context);
		shareHistory.f = "share_history.xml";
		menuHelper = new s0(context, anchor);
	}

	/**
	 * Display a share menu anchored to the given view.
	 *
	 * @param context The context
	 * @param anchor  The anchor view, to which the share menu will be attached
	 * @param share   The intent to share
	 */
	public static void showShareMenu(Context context, View anchor, Intent share) {
		ShareMenuPopup popup = new ShareMenuPopup(context, anchor);
		popup.shareHistory.a(share);
		CharSequence shareString = popup.context.getString(AppResources.ShareAction);
		MenuItem shareItem = popup.menuHelper.a.add(shareString);
		MenuItem shareItemCompat = a.a.a.b.a_2.a(shareItem, popup.shareHistory);
		shareItemCompat.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		j_2 item = (j_2) shareItem;
		g_2 parentMenu = popup.menuHelper.a;
		// The submenu is stored on the item and titled from it before shareHistory.a and the
		// adapter see it.
		s subMenu = new s(popup.context, parentMenu, item);
		item.o = subMenu;
		subMenu.setHeaderTitle(item.e);
		popup.shareHistory.a(subMenu);
		// ShareMenuAdapter is an inner class, so it is created bound to this popup.
		popup.adapter = popup.new ShareMenuAdapter(subMenu);
		popup.setOnItemClickListener(new ShareItemClickListener(popup, parentMenu));
		popup.setAdapter(popup.adapter);
		int contentWidth;
		Resources resources = popup.context.getResources();
		DisplayMetrics displaymetrics = resources.getDisplayMetrics();
		// Cap on popup width: the larger of half the screen width and the preferred dialog width.
		// On a 1080 px screen with a 600 px preference the cap is 600.
		contentWidth = Math.max(displaymetrics.widthPixels / 2, resources.getDimensionPixelSize(DimenResources.abc_config_prefDialogWidth));
		// Unspecified specs let each row report its natural width.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int count = popup.adapter.getCount();
		View itemView = null;
		int itemType = 0;
		// Widest item, capped at the preferred width
		int maxWidth = 0;
		for (int i = 0; i < count; i++) {
			int positionType = popup.adapter.getItemViewType(i);
			// A row view is reused only among rows of the same view type.
			if (positionType != itemType) {
				itemType = positionType;
				itemView = null;
			}
			if (popup.measureParent == null) {
				popup.measureParent = new FrameLayout(popup.context);
			}
			itemView = popup.adapter.getView(i, itemView, popup.measureParent);
			itemView.measure(w, h);
			int itemWidth = itemView.getMeasuredWidth();
			// The first row at least as wide as the cap ends the loop at the cap. With no rows,
			// maxWidth stays 0.
			if (itemWidth >= contentWidth) {
				maxWidth = contentWidth;
				break;
			}
			if (itemWidth > maxWidth) {
				maxWidth = itemWidth;
			}
		}

		popup.setContentWidth(maxWidth);
		popup.setModal(true);
		popup.show();
	}

	/**
	 * Lists the items of subMenu. setSubMenu swaps the list and notifies observers, so the open
	 * popup shows the new items.
	 */
	public class ShareMenuAdapter extends BaseAdapter {
		public SubMenu subMenu;
		/**
		 * While true, every row is forced to show its icon.
		 */
		public boolean showIcons = true;

		public void setSubMenu(SubMenu subMenu) {
			this.subMenu = subMenu;
			super.notifyDataSetChanged();
		}

		public ShareMenuAdapter(SubMenu subMenu) {
			this.subMenu = subMenu;
		}

		@Override
		public int getCount() {
			return subMenu.size();
		}

		@Override
		public Object getItem(int position) {
			return subMenu.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflates a row only when no view is offered for reuse. The layout must be both
				// an a_2 and a ListMenuItemView, because of the casts below.
				convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.abc_popup_menu_item_layout, parent, false);
			}

			a_2 itemView = (a_2) convertView;
			if (showIcons) {
				((ListMenuItemView) convertView).setForceShowIcon(true);
			}
			itemView.a((j_2) subMenu.getItem(position), 0);
			return convertView;
		}
	}
}
