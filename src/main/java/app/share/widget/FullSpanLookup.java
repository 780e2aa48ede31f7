/*
 * Gives the header row and footer row of a HeaderFooterAdapter the layout manager's b0() as their
 * span size, and every other row a span of 1.
 */
package app.share.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullSpanLookup extends GridLayoutManager.c_2 {
	public final HeaderFooterAdapter adapter;
	public final GridLayoutManager layoutManager;

	public FullSpanLookup(HeaderFooterAdapter adapter, GridLayoutManager layoutManager) {
		this.adapter = adapter;
		this.layoutManager = layoutManager;
	}

	@Override
	public int a(int position) {
		final boolean atHead = (position == 0) && adapter.hasHeader();
		// When a footer is shown it sits at the last position: with a header, a footer and 3
		// items, a() is 5, so the footer is position 4.
		final boolean atTail = (position == adapter.a() - 1) && adapter.hasFooter();
		return atHead || atTail ? layoutManager.b0() : 1;
	}
}
