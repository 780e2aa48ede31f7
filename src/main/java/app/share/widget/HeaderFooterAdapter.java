/*
 * Wraps an inner adapter so that an optional header view comes before its rows and an optional
 * footer view after them. It also toggles an optional empty view. Positions are shifted both ways:
 * inner change notices move up by one when a header is shown, and toDataPosition maps outer
 * positions back. The view types -1 and -2 stand for the header and footer. Holders for those two
 * types wrap the views directly, and all other calls go on to the inner adapter.
 */
package app.share.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class HeaderFooterAdapter extends RecyclerView.g_2 implements HeaderFooterHost {

	/**
	 * With a header, a footer and 3 inner items, a() is 5 and count is 4. Position 0 gives -1,
	 * positions 1 to 3 give 0 to 2, and position 4 gives -1.
	 */
	public int toDataPosition(int position) {
		final int headSize = hasHeader() ? 1 : 0;
		final int footSize = hasFooter() ? 1 : 0;
		final int count = a() - footSize;

		if(position < headSize) return -1;
		else if(position >= count) return -1;
		return position - headSize;
	}

	public final RecyclerView.g_2 innerAdapter;
	public RecyclerView.o layoutManager;

	public View headerView;
	public View footerView;
	public View emptyView;

	/**
	 * Changes visibility only on a transition. An empty inner adapter shows a GONE view, and a
	 * non-empty one hides a VISIBLE view. INVISIBLE is left alone in the first case, and GONE in
	 * the second.
	 */
	public void updateEmptyView() {
		if(emptyView == null) return;
		final boolean showEmpty;
		if(innerAdapter.a() == 0) {
			if(emptyView.getVisibility() == View.GONE)
				showEmpty = true;
			else
				return;
		} else {
			if(emptyView.getVisibility() == View.VISIBLE)
				showEmpty = false;
			else
				return;
		}

		emptyView.setVisibility(!showEmpty ? View.GONE : View.VISIBLE);
	}

	/**
	 * A header that is GONE counts as absent, so setting it GONE removes its row from a() and from
	 * every position shift.
	 */
	public boolean hasHeader() {
		return (headerView != null) && (headerView.getVisibility() != View.GONE);
	}

	public boolean hasFooter() {
		return (footerView != null) && (footerView.getVisibility() != View.GONE);
	}

	public HeaderFooterAdapter(RecyclerView.g_2 inner) {
		this.innerAdapter = inner;

		// hasHeader is read when each notice arrives. With a header, an inner change at 2 is
		// reported at 3. Only the full-change callback and the two range callbacks that take a
		// (start, count) pair refresh the empty view.
		inner.a(new RecyclerView.i_2() {
				@Override
				public void a() {
					HeaderFooterAdapter.this.b();
					updateEmptyView();
				}

				@Override
				public void c(int start, int count) {
					HeaderFooterAdapter.this.b_4.c
							(start + (hasHeader() ? 1 : 0), count);
					updateEmptyView();
				}

				@Override
				public void b(int start, int count) {
					HeaderFooterAdapter.this.b_4.b
							(start + (hasHeader() ? 1 : 0), count);
					updateEmptyView();
				}

				@Override
				public void a(int start, int count) {
					HeaderFooterAdapter.this.b_4.a
							(start + (hasHeader() ? 1 : 0), count);
				}

				@Override
				public void a(int from, int to, int count) {
					HeaderFooterAdapter.this.b_4.a
							(from + (hasHeader() ? 1 : 0), to + (hasHeader() ? 1 : 0), count);
				}
			});
	}

	@Override
	public void a(RecyclerView recyclerView) {
		super.a(recyclerView);
		innerAdapter.a(recyclerView);

		this.layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutManager glm = (GridLayoutManager)layoutManager;
			glm.a(new FullSpanLookup(this, glm));
		}
	}

	@Override
	public int a() {
		int c = innerAdapter.a();
		if(hasHeader()) c++;
		if(hasFooter()) c++;
		return c;
	}

	@Override
	public long a(int position) {
		// Header and footer have no id of their own.
		position = toDataPosition(position);
		if(position == -1) return -1;
		return innerAdapter.a(position);
	}

	@Override
	public boolean a(RecyclerView.d0 holder) {
		return innerAdapter.a(holder);
	}

	/**
	 * The checks run in order, so with a header and no items plus a footer, a() is 2: position 0
	 * is -1 and position 1 is -2.
	 */
	@Override
	public int b(int position) {
		if(hasHeader() && position == 0) {
			return -1;
		}
		if(hasFooter() && (position == a() - 1)) {
			return -2;
		}
		position = toDataPosition(position);
		return innerAdapter.b(position);
	}

	@Override
	public void b(RecyclerView.d0 holder) {
		innerAdapter.b(holder);
	}

	@Override
	public void b(RecyclerView.d0 holder, int position) {
		// Header and footer rows need no binding because their holders wrap the views directly.
		if(b(position) == -1 || b(position) == -2) return;
		// Tagged holders get this outer adapter, not the inner one.
		if(holder instanceof HeaderFooterHost.TaggedHolder) {
			((HeaderFooterHost.TaggedHolder)holder).adapter = this;
		}
		position = toDataPosition(position);
		innerAdapter.b(holder, position);
	}

	@Override
	public void b(RecyclerView.i_2 observer) {
		super.b(observer);
	}

	@Override
	public void b(RecyclerView recyclerView) {
		innerAdapter.b(recyclerView);
	}

	@Override
	public void c(RecyclerView.d0 holder) {
		innerAdapter.c(holder);
	}

	@Override
	public RecyclerView.d0 b(ViewGroup viewGroup, int viewType) {
		View view = null;
		if(viewType == -1) view = headerView;
		else if(viewType == -2) view = footerView;
		if(view != null) {
			if (layoutManager instanceof StaggeredGridLayoutManager) {
				ViewGroup.LayoutParams oldParams = view.getLayoutParams();
				StaggeredGridLayoutManager.c_2 newParams;
				if (oldParams != null)
					newParams = new StaggeredGridLayoutManager.c_2(
							oldParams.width, oldParams.height);
				else
					newParams = new StaggeredGridLayoutManager.c_2
							(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				newParams.f = true;
				view.setLayoutParams(newParams);
			}

			return new RecyclerView.d0(view) { };
		}

		// Any type other than -1 or -2, or a header or footer type whose view is null, is built by
		// the inner adapter.
		return innerAdapter.b(viewGroup, viewType);
	}

	@Override
	public void d(RecyclerView.d0 holder) {
		innerAdapter.d(holder);
	}

	@Override
	public void a(RecyclerView.i_2 observer) {
		b_4.registerObserver(observer);
	}
}
