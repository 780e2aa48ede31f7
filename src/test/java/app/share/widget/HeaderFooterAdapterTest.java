/*
 * Checks HeaderFooterAdapter wrapped around Inner, a three-item adapter that gives every item type
 * 7 and records the positions it binds. The first test sets a header and a footer and follows
 * positions, types, holder creation, binding, forwarded change events and spans in grid and
 * staggered layouts. The second covers no header, a GONE footer and the empty view. JUnit builds a
 * new test object per method, so inner, adapter and bound start fresh each time.
 */
package app.share.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {
    Context context = RuntimeEnvironment.getApplication();
    List<Integer> bound = new ArrayList<>();
    Inner inner = new Inner();
    HeaderFooterAdapter adapter = new HeaderFooterAdapter(inner);

    /**
     * a() returns count, b(int) returns 7 for every position, b(holder, position) appends to
     * bound, and b(parent, type) makes a TaggedHolder.
     */
    class Inner extends RecyclerView.g_2<RecyclerView.d0> {
        int count = 3;

        @Override
        public int a() {
            return count;
        }

        @Override
        public int b(int position) {
            return 7;
        }

        @Override
        public void b(RecyclerView.d0 holder, int position) {
            bound.add(position);
        }

        @Override
        public RecyclerView.d0 b(ViewGroup parent, int viewType) {
            return new HeaderFooterHost.TaggedHolder(new View(parent.getContext()));
        }
    }

    @Test
    public void wrapsInnerWithHeaderAndFooter() {
        adapter.headerView = new View(context);
        adapter.footerView = new View(context);
        adapter.headerView.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        // Expects 5: one header, three inner items and one footer.
        assertEquals(5, adapter.a());
        // Adapter positions are shifted by one, so 1 maps to inner 0 and 3 to inner 2, while
        // header 0 and footer 4 both give -1.
        assertArrayEquals(new int[]{-1, 0, 2, -1}, new int[]{adapter.toDataPosition(0), adapter.toDataPosition(1), adapter.toDataPosition(3), adapter.toDataPosition(4)});
        // Header and footer get types -1 and -2; inner rows keep Inner's 7.
        assertArrayEquals(new int[]{-1, 7, -2}, new int[]{adapter.b(0), adapter.b(2), adapter.b(4)});
        FrameLayout parent = new FrameLayout(context);
        // Types -1 and -2 hand back holders over the very header and footer views.
        assertSame(adapter.headerView, adapter.b(parent, -1).itemView);
        assertSame(adapter.footerView, adapter.b(parent, -2).itemView);
        HeaderFooterHost.TaggedHolder holder = (HeaderFooterHost.TaggedHolder) adapter.b(parent, 7);
        // Binding at header position 0 does not reach Inner, and position 2 reaches it as inner
        // position 1, so bound is [1]; the holder ends up tagged with the wrapping adapter.
        adapter.b(holder, 0);
        adapter.b(holder, 2);
        assertEquals(Arrays.asList(1), bound);
        assertSame(adapter, holder.adapter);

        final List<String> events = new ArrayList<>();
        adapter.a(new RecyclerView.i_2() {
            @Override
            public void b(int start, int count) {
                events.add("inserted " + start + " " + count);
            }

            @Override
            public void a(int from, int to, int count) {
                events.add("moved " + from + " " + to + " " + count);
            }
        });
        // Changes reported by Inner reach the observer shifted by the header: an insert of 2 items
        // at 0 arrives at 1, and a move from 0 to 2 arrives as 1 to 3.
        inner.b_4.b(0, 2);
        inner.b_4.a(0, 2, 1);
        assertEquals(Arrays.asList("inserted 1 2", "moved 1 3 1"), events);

        RecyclerView grid = new RecyclerView(context);
        GridLayoutManager glm = new GridLayoutManager(context, 3);
        grid.setLayoutManager(glm);
        adapter.a(grid);
        // In a three-column grid the header and footer span all 3 columns, while an inner row
        // spans 1.
        assertArrayEquals(new int[]{3, 1, 3}, new int[]{glm.spanSizeLookup.a(0), glm.spanSizeLookup.a(2), glm.spanSizeLookup.a(4)});

        RecyclerView staggered = new RecyclerView(context);
        staggered.setLayoutManager(new StaggeredGridLayoutManager());
        adapter.a(staggered);
        StaggeredGridLayoutManager.c_2 params = (StaggeredGridLayoutManager.c_2) adapter.b(parent, -1).itemView.getLayoutParams();
        // With a staggered layout, the header's params become c_2 params with f set, keeping the
        // 100 by 50 size given earlier.
        assertTrue(params.f);
        assertEquals(100, params.width);
        assertEquals(50, params.height);
    }

    @Test
    public void noHeaderGoneFooterAndEmptyView() {
        adapter.footerView = new View(context);
        adapter.footerView.setVisibility(View.GONE);
        adapter.emptyView = new View(context);
        adapter.emptyView.setVisibility(View.GONE);
        // A GONE footer counts as absent, and with no header there is no shift, so the count stays
        // 3 and position 0 is inner 0.
        assertEquals(3, adapter.a());
        assertEquals(0, adapter.toDataPosition(0));
        assertEquals(7, adapter.b(2));
        // A holder made outside the adapter is bound straight through at inner position 2.
        adapter.b(new HeaderFooterHost.TaggedHolder(new View(context)), 2);
        assertEquals(Arrays.asList(2), bound);

        // Dropping Inner to 0 items and calling inner.b() makes the empty view visible; going back
        // to 2 items hides it again.
        inner.count = 0;
        inner.b();
        assertEquals(View.VISIBLE, adapter.emptyView.getVisibility());
        inner.count = 2;
        inner.b();
        assertEquals(View.GONE, adapter.emptyView.getVisibility());
    }
}
