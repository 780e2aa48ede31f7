/*
 * Robolectric check of BlackScreenDialog against a fake proximity sensor whose maximum range is 5.
 * After show, readings are pushed to the registered listeners. A reading of 0 must cover the
 * screen with a non-cancelable dialog and move mode to 2; a reading of 5 must dismiss it and move
 * mode to 3. An anonymous subclass counts onModeChanged calls to show it runs once per change, and
 * a last reading taken with a wired headset reported must change nothing.
 */
package c.d.a.a.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;

import com.lordedex.callrecorder.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class BlackScreenDialogTest {
    /**
     * A field rather than a local, because the anonymous subclass below increments it.
     */
    int changes;

    @Test
    public void nearCoversScreenAndAwayRemovesIt() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensor).setMaximumRange(5);
        shadowOf(sm).addSensor(sensor);
        // defaultMode is static and is set before the dialog is built; the near reading then
        // yields mode 2.
        BlackScreenDialog.defaultMode = 2;
        BlackScreenDialog screen = new BlackScreenDialog(activity) {
            @Override
            public void onModeChanged() {
                changes++;
            }
        };
        // Events reach only listeners registered when they are sent, so show must come first.
        screen.show();

        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{0}).build());
        assertTrue(screen.dialog.isShowing());
        assertFalse(shadowOf(screen.dialog).isCancelable());
        WindowManager.LayoutParams attrs = screen.dialog.getWindow().getAttributes();
        assertEquals(0, attrs.screenBrightness, 0);
        // Masking with both flags checks that they are set and ignores any other window flags.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(flags, attrs.flags & flags);
        assertTrue((screen.dialog.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        // The near reading also broadcasts ACTION_CLOSE_SYSTEM_DIALOGS, and it is the first
        // broadcast seen.
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals(2, screen.mode);
        assertEquals(1, changes);

        // The dialog is kept here because screen.dialog is set to null when the away reading
        // dismisses it.
        android.app.Dialog dialog = screen.dialog;
        // A value of 5 equals the maximum range set on the sensor above.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{5}).build());
        assertFalse(dialog.isShowing());
        assertNull(screen.dialog);
        assertEquals(3, screen.mode);
        assertEquals(2, changes);

        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{0}).build());
        assertEquals(3, screen.mode);
        assertEquals(2, changes);
    }
}
