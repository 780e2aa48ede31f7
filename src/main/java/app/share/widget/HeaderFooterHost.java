/*
 * Only nests TaggedHolder, whose adapter field stays null until some code assigns it.
 */
package app.share.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderFooterHost {
	/**
	 * A holder that learns which adapter wraps the one that binds it.
	 */
	class TaggedHolder extends RecyclerView.d0 {
		public RecyclerView.g_2 adapter;

		public TaggedHolder(android.view.View itemView) {
			super(itemView);
		}
	}
}
