// Stand-in for AndroidX RecyclerView: only the adapter, holder, observer and layout manager types
// the widgets use; it lays out nothing itself.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public o layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(o layoutManager) {
        // Only stores the manager. AndroidX also detaches the old manager, attaches the new one,
        // requests a layout, and throws if the manager already belongs to another RecyclerView.
        this.layoutManager = layoutManager;
    }

    public o getLayoutManager() {
        return layoutManager;
    }

    /** ViewHolder */
    public abstract static class d0 {
        public final View itemView;

        public d0(View itemView) {
            this.itemView = itemView;
        }
    }

    /** LayoutManager */
    public abstract static class o {
    }

    /** AdapterDataObserver: changed, range changed, range inserted, range removed, range moved. */
    public abstract static class i_2 {
        public void a() {
        }

        public void a(int positionStart, int itemCount) {
        }

        public void b(int positionStart, int itemCount) {
        }

        public void c(int positionStart, int itemCount) {
        }

        public void a(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** The adapter's observers; each call is passed to all of them. */
    public static class h extends Observable<i_2> {
        public void a() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).a();
        }

        public void a(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).a(positionStart, itemCount);
        }

        public void b(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).b(positionStart, itemCount);
        }

        public void c(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).c(positionStart, itemCount);
        }

        public void a(int fromPosition, int toPosition, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).a(fromPosition, toPosition, itemCount);
        }
    }

    /** Adapter */
    public abstract static class g_2<VH extends d0> {
        /**
         * b_4 is public, so callers can fire observer calls directly; AndroidX keeps the adapter's
         * observable private behind its notify methods.
         */
        public final h b_4 = new h();

        /** Item count. */
        public abstract int a();

        /** Item id. */
        public long a(int position) {
            return -1;
        }

        /** Failed to recycle. */
        public boolean a(VH holder) {
            return false;
        }

        /** View type. */
        public int b(int position) {
            return 0;
        }

        /** Attached to window. */
        public void b(VH holder) {
        }

        public abstract void b(VH holder, int position);

        public abstract VH b(ViewGroup parent, int viewType);

        /** Detached from window. */
        public void c(VH holder) {
        }

        /** Recycled. */
        public void d(VH holder) {
        }

        public void a(RecyclerView recyclerView) {
        }

        public void b(RecyclerView recyclerView) {
        }

        public void a(i_2 observer) {
            b_4.registerObserver(observer);
        }

        public void b(i_2 observer) {
            b_4.unregisterObserver(observer);
        }

        /** notifyDataSetChanged */
        public final void b() {
            b_4.a();
        }
    }
}
