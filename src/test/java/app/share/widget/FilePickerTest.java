/*
 * Drives the file picker end to end in Robolectric on a real MainActivity. Picker subclasses
 * FileChooserDialogBuilder and records every hook call in events. show() lays out a small tree
 * under the activity's files folder and opens the dialog, while row() and clickOk() idle the main
 * looper so the list and the button actions settle before the checks. Each test then asserts on
 * the listing, the selection and the exact order of recorded events.
 */
package app.share.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lordedex.callrecorder.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.DirectoryUtils;

@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    Activity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * Once show() has run, root holds a.wav, b.png and sub, and sub holds inner.wav.
     */
    File root = new File(activity.getFilesDir(), "pick");
    File sub = new File(root, "sub");
    List<String> events = new ArrayList<>();

    /**
     * Records each hook call as a string: the Uri text, "cancelled" or "dismissed".
     */
    class Picker extends FileChooserDialogBuilder {
        Picker(boolean isForDirectories) {
            super(new DirectoryUtils(), new DialogBuilder.PickerConfig(activity, root), isForDirectories);
        }

        @Override
        public void onFileSelected(Uri uri) {
            events.add(uri.toString());
        }

        @Override
        public void onCancelled() {
            events.add("cancelled");
        }

        @Override
        public void onDismissed() {
            events.add("dismissed");
        }
    }

    DialogBuilder show(Picker picker) throws Exception {
        // mkdirs and createNewFile return false for entries that already exist, so show() can
        // build the tree only once per test; later pickers in the same test call build() and
        // show() directly.
        assertTrue(sub.mkdirs() && new File(sub, "inner.wav").createNewFile());
        assertTrue(new File(root, "a.wav").createNewFile() && new File(root, "b.png").createNewFile());
        DialogBuilder dialog = picker.build();
        dialog.show();
        return dialog;
    }

    View row(DialogBuilder dialog, int position) {
        // Idling first lets the ListView lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) shadowOf(dialog).getView()).getChildAt(position);
    }

    void clickOk(DialogBuilder dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosesFileAndFolder() throws Exception {
        DialogBuilder dialog = show(new Picker(false));
        // Path order puts both files before the folder: a.wav, b.png, sub. File mode lists all
        // three.
        assertEquals(Arrays.asList(new File(root, "a.wav"), new File(root, "b.png"), sub), Arrays.asList(dialog.fileListAdapter.files));
        // With no long-click listener set, the long click is not consumed.
        assertFalse(row(dialog, 0).performLongClick());
        dialog.fileListAdapter.onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                events.add("long " + position);
                return true;
            }
        };
        // Now the listener consumes the long click on row 1, b.png, and records "long 1".
        assertTrue(row(dialog, 1).performLongClick());
        // Clicking row 2, the folder sub, enters it, leaving only inner.wav listed.
        row(dialog, 2).performClick();
        assertEquals(Arrays.asList(new File(sub, "inner.wav")), Arrays.asList(dialog.fileListAdapter.files));
        row(dialog, 0).performClick();
        // Clicking the file selects it, and its row is marked activated.
        assertTrue(row(dialog, 0).isActivated());
        clickOk(dialog);
        // After the earlier long click, OK reports the selected file's Uri and then the dismissal.
        assertEquals(Arrays.asList("long 1", Uri.fromFile(new File(sub, "inner.wav")).toString(), "dismissed"), events);

        events.clear();
        dialog = new Picker(true).build();
        dialog.show();
        // Folder mode lists only sub.
        assertEquals(Arrays.asList(sub), Arrays.asList(dialog.fileListAdapter.files));
        clickOk(dialog);
        // With nothing clicked, OK reports the folder on screen, root, and then the dismissal.
        assertEquals(Arrays.asList(Uri.fromFile(root).toString(), "dismissed"), events);
    }

    @Test
    public void defaultButtonSelectsFreeName() throws Exception {
        // call.wav is taken in the storage root first, so the picked name has to be the next free
        // one.
        File taken = new File(FileChooserDialogBuilder.getStorageRoot(), "call.wav");
        assertTrue(taken.getParentFile().isDirectory() || taken.getParentFile().mkdirs());
        assertTrue(taken.createNewFile());
        Picker picker = new Picker(false);
        picker.fileName = "call.wav";
        DialogBuilder dialog = show(picker);
        // The neutral button picks the free name beside the taken one: base call, extension .wav
        // and n = 1 give call (1).wav.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        File expected = new File(taken.getParentFile(), "call (1).wav");
        assertEquals(activity.getString(com.lordedex.callrecorder.R.string.default_button), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The choice lands in both the dialog and its adapter, and its path is shown in a toast.
        assertEquals(expected, dialog.selectedFile);
        assertEquals(expected, dialog.fileListAdapter.selectedFile);
        assertEquals(expected.toString(), ShadowToast.getTextOfLatestToast());
        // Unlike OK, the neutral button leaves the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelAndDismiss() throws Exception {
        DialogBuilder dialog = show(new Picker(false));
        // Back cancels, which reports "cancelled" before "dismissed"; a plain dismiss() below
        // reports only "dismissed".
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("cancelled", "dismissed"), events);
        events.clear();
        dialog = new Picker(false).build();
        dialog.show();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("dismissed"), events);
    }

    @Test
    public void fileSelectListenerReportsTappedPath() {
        List<String> paths = Arrays.asList("/music/a.wav", "/music/b.wav");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(paths.toArray(new String[0]), new FileSelectListener(new Picker(false), paths))
                .show();
        shadowOf(dialog).clickOnItem(1);
        assertEquals(Arrays.asList("file:///music/b.wav"), events);
        assertFalse(dialog.isShowing());
    }
}
