package app.share.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a click on a row view to the adapter's item click listener.
 */
public class ItemClickListener implements View.OnClickListener {
	public final DialogBuilder.FileListAdapter dialogCallbacks;
	public final DialogBuilder.ItemHolder itemPosition;

	public ItemClickListener(DialogBuilder.FileListAdapter dialogCallbacks, DialogBuilder.ItemHolder itemPosition) {
		this.dialogCallbacks = dialogCallbacks;
		this.itemPosition = itemPosition;
	}

	@Override
	public void onClick(View v) {
		AdapterView.OnItemClickListener callback = dialogCallbacks.onItemClickListener;
		if (callback != null) {
			// The position is read from the holder at click time; the parent is passed as null and
			// the id as -1.
			callback.onItemClick(null, v, itemPosition.getItemPosition(), -1);
		}
	}
}
