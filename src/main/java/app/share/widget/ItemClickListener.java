/*
 * Forwards a click on a row view to the adapter's onItemClickListener, passing a null AdapterView,
 * id -1 and the position reported by the holder when the click happens.
 */
package app.share.widget;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements View.OnClickListener {
	public final DialogBuilder.FileListAdapter adapter;
	public final DialogBuilder.ItemHolder holder;

	public ItemClickListener(DialogBuilder.FileListAdapter adapter, DialogBuilder.ItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		AdapterView.OnItemClickListener callback = adapter.onItemClickListener;
		if (callback != null) {
			callback.onItemClick(null, v, holder.getItemPosition(), -1);
		}
	}
}
