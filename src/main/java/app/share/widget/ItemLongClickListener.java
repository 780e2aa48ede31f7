package app.share.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a long press on a row view to the adapter's item long-click listener, using the
 * holder's current position.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
	public final DialogBuilder.FileListAdapter dialogCallbacks;
	public final DialogBuilder.ItemHolder itemPosition;

	public ItemLongClickListener(DialogBuilder.FileListAdapter dialogCallbacks, DialogBuilder.ItemHolder itemPosition) {
		this.dialogCallbacks = dialogCallbacks;
		this.itemPosition = itemPosition;
	}

	@Override
	public boolean onLongClick(View v) {
		AdapterView.OnItemLongClickListener callback = dialogCallbacks.onItemLongClickListener;
		// Returns false when no callback is set, so the long press stays unconsumed; the parent is
		// null and the id is -1.
		return callback != null && callback.onItemLongClick(null, v, itemPosition.getItemPosition(), -1);
	}
}
