// Stand-in for AndroidX StaggeredGridLayoutManager: its layout params with the full-span flag.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.o {
    /**
     * Extends MarginLayoutParams directly, whereas the AndroidX class extends
     * RecyclerView.LayoutParams.
     */
    public static class c_2 extends ViewGroup.MarginLayoutParams {
        /** Full span */
        public boolean f;

        public c_2(int width, int height) {
            super(width, height);
        }
    }
}
