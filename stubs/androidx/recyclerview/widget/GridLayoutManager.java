// Stand-in for AndroidX GridLayoutManager: its span count and span size lookup.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.o {
    public final int spanCount;
    public c_2 spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        // Any span count is accepted, whereas AndroidX throws IllegalArgumentException for a span
        // count below 1.
        this.spanCount = spanCount;
    }

    public int b0() {
        return spanCount;
    }

    public void a(c_2 lookup) {
        spanSizeLookup = lookup;
    }

    /** SpanSizeLookup */
    public abstract static class c_2 {
        public abstract int a(int position);
    }
}
