/*
 * Forwards a long click on a row view to the adapter's onItemLongClickListener. It returns false
 * when none is set, so the long click is not consumed.
 */
package app.share.widget;

import android.view.View;
import android.widget.AdapterView;

public class ItemLongClickListener implements View.OnLongClickListener {
	public final DialogBuilder.FileListAdapter adapter;
	public final DialogBuilder.ItemHolder holder;

	public ItemLongClickListener(DialogBuilder.FileListAdapter adapter, DialogBuilder.ItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v) {
		AdapterView.OnItemLongClickListener callback = adapter.onItemLongClickListener;
		return callback != null && callback.onItemLongClick(null, v, holder.getItemPosition(), -1);
	}
}
