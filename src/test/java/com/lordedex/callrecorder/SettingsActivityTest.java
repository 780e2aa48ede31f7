/*
 * Robolectric checks of SettingsActivity: its theme and action bar, its preference rows, and the
 * dialogs and choosers those rows open. Each test gets an activity already driven through setup,
 * with its controller kept for pause, resume and recreation. pref looks a preference up by key
 * through settingsFragment. click taps the list row that holds that same preference object and
 * idles the main looper. Results are read back from the default shared preferences, summaries,
 * toasts and started intents, and RawSupported applies only where @Config names it.
 */
package com.lordedex.callrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Reports the string true only for PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED and null for
     * every other key.
     */
    @Implements(AudioManager.class)
    public static class RawSupported extends ShadowAudioManager {
        @Implementation
        protected String getProperty(String key) {
            return AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED.equals(key) ? "true" : null;
        }
    }

    /**
     * setup runs create, start, post-create, resume and visible; get returns a new activity if the
     * screen recreates itself.
     */
    ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
    SettingsActivity activity = controller.get();
    /**
     * The settings screen writes its values to these shared preferences, so the tests read them
     * back from here.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    Preference pref(String key) {
        return activity.settingsFragment.a(key);
    }

    void click(String key) {
        ListView list = activity.settingsFragment.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) == pref(key)) list.performItemClick(null, i, i);
        // Lets dialogs and intents posted by the click appear before the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensPreferencesUnderActionBar() {
        assertEquals(R.style.RecThemeLight, activity.getThemeResId());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertFalse(pref("mixer_paths").isEnabled());
        assertTrue(pref("optimization").getSummary().toString().startsWith("Optimized"));
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        shadowOf(pm).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        // The optimization summary is refreshed on resume. It reads Optimized before, and Not
        // optimized after the package is reported as ignoring battery optimizations.
        controller.pause().resume();
        assertTrue(pref("optimization").getSummary().toString().startsWith("Not optimized"));
    }

    @Test
    public void darkThemeRestartsScreen() {
        ((ListPreference) pref("theme")).setValue("dark");
        shadowOf(Looper.getMainLooper()).idle();
        // Setting dark and idling recreates the screen, so the controller now holds a new activity
        // with RecThemeDark.
        assertNotSame(activity, controller.get());
        assertEquals(R.style.RecThemeDark, controller.get().getThemeResId());
    }

    @Test
    public void rawSourceWarnsWhenUnsupported() {
        ((ListPreference) pref("source")).setValue("4");
        assertNull(ShadowToast.getTextOfLatestToast());
        ((ListPreference) pref("source")).setValue("9");
        // Value 4 showed no toast. Value 9 shows Raw is not supported without the RawSupported
        // shadow, and no toast with it.
        assertEquals("Raw is not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = RawSupported.class)
    public void rawSourceSilentWhenSupported() {
        ((ListPreference) pref("source")).setValue("9");
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePathMovesFiles() throws Exception {
        File target = new File(activity.getCacheDir(), "records");
        File recording = new File(activity.getFilesDir(), "call.wav");
        assertTrue(recording.createNewFile());
        click("storage_path");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, chooser.intent.getAction());
        assertEquals(1, chooser.requestCode);
        // A cancelled chooser leaves storage_path unset.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(prefs.getString("storage_path", null));

        click("storage_path");
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        // A file Uri of target is stored as target's plain path.
        assertEquals(target.getPath(), prefs.getString("storage_path", null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.migrating_data), shadowOf(dialog).getTitle());
        // While files move, a non-cancelable migrating_data dialog with a ProgressBar as its view
        // is shown.
        assertTrue(shadowOf(dialog).getView() instanceof ProgressBar);
        assertFalse(shadowOf(dialog).isCancelable());
        // Waits up to 250 × 20 ms, about 5 s, and idles the main looper each round so a dismissal
        // posted to it can run; if the dialog is still showing after that, the next assert fails.
        for (int i = 0; i < 250 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertTrue(new File(target, "call.wav").exists());
        // The recording is moved, not copied: it exists under target and is gone from the files
        // directory.
        assertFalse(recording.exists());
    }

    @Test
    public void nameFormatPicked() {
        click("format");
        // The item at index 1 stores {name} {date}, and the summary then shows a sample name built
        // from that format.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("{name} {date}", prefs.getString("format", null));
        assertEquals("Name 2026-01-31 12:00:00", pref("format").getSummary().toString());
    }

    @Test
    public void volumeStored() {
        click("volume");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) shadowOf(dialog).getView()).setProgress(40);
        // The progress is stored only when OK is pressed, and the summary then shows it as 40 %.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, prefs.getInt("volume", 0));
        assertEquals("40 %", pref("volume").getSummary().toString());
    }

    @Test
    public void backAndHomeOpenMain() {
        // Home returns true, finishes the screen and starts MainActivity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The home intent was already taken from the queue above, so this reads the one started by
        // back.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
