/*
 * Robolectric checks of ShareMenuPopup.showShareMenu with a plain-text send intent. showPopup
 * registers one fake target per name with the shadow package manager and shows the menu anchored
 * to a view set as the content. It then idles the main looper and reads the popup back as the
 * latest ListPopupWindow. The tests read rows through the list's adapter and tap them with
 * performItemClick, then check what was started and whether the popup stays open.
 */
package app.share.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lordedex.callrecorder.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import b.b.p.i.j_2;
import b.b.p.i.s;

@RunWith(RobolectricTestRunner.class)
public class ShareMenuPopupTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and
     * intent.
     */
    Activity activity = Robolectric.setupActivity(MainActivity.class);
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "call.wav");

    ShareMenuPopup showPopup(String... targets) {
        for (String name : targets) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.applicationInfo = new ApplicationInfo();
            // All targets share one package and differ only in activity name, which is what the
            // click test finds in the started intent's component.
            info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "com.share";
            info.activityInfo.name = "com.share." + name;
            // loadLabel returns a non-null nonLocalizedLabel as is, so each row title equals the
            // registered name.
            info.nonLocalizedLabel = name;
            // The same intent object is later passed to showShareMenu, so these entries are what
            // the package manager resolves for it.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(share, info);
        }
        View anchor = new View(activity);
        activity.setContentView(anchor);
        ShareMenuPopup.showShareMenu(activity, anchor, share);
        // Runs anything the show posted to the main looper before the popup is read back.
        shadowOf(Looper.getMainLooper()).idle();
        // Throws ClassCastException if the latest popup is not a ShareMenuPopup.
        return (ShareMenuPopup) shadowOf(activity.getApplication()).getLatestListPopupWindow();
    }

    String title(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, whose title TextView holds the
        // label.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.title)).getText().toString();
    }

    @Test
    public void listsTargetsAndStartsTheTappedOne() {
        ShareMenuPopup popup = showPopup("First", "Second");
        ListView list = popup.getListView();
        assertTrue(popup.isShowing() && popup.isModal());
        assertEquals(2, list.getAdapter().getCount());
        // Rows keep registration order: First at position 0, Second at 1.
        assertEquals("First", title(list, 0));
        assertEquals("Second", title(list, 1));

        // Taps position 1 with id 1 and no row view; this must start com.share.Second with
        // EXTRA_TEXT carried over, start nothing more and close the popup.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.share.Second", started.getComponent().getClassName());
        assertEquals("call.wav", started.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(popup.isShowing());
    }

    @Test
    public void itemWithSubMenuShowsItInPlace() {
        ShareMenuPopup popup = showPopup("Folder");
        ListView list = popup.getListView();
        j_2 item = (j_2) list.getAdapter().getItem(0);
        // The first row's item gets a new s in its field o, holding one entry, Inner. Tapping that
        // row must then keep the popup open, show Inner as the first row and start nothing.
        item.o = new s(activity, null, item);
        item.o.add("Inner");
        list.performItemClick(null, 0, 0);
        assertTrue(popup.isShowing());
        assertEquals("Inner", title(list, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
