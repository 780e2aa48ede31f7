/*
 * Registers itself for proximity readings in show() and turns each reading into a call to onNear
 * or onAway, both empty for a subclass to fill in. It also offers two window helpers:
 * closeSystemDialogs broadcasts ACTION_CLOSE_SYSTEM_DIALOGS, and setImmersive sets the flags that
 * ImmersiveModeListener applies again whenever the bars return.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;

/**
 * Listens to the proximity sensor: a reading below the sensor's maximum range is near, any other
 * is away.
 */
public class ProximityDialogController implements SensorEventListener {
	public Context context;
	public Dialog dialog;

	public ProximityDialogController(Context context) {
		this.context = context;
	}

	public void show() {
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor proximity = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// Without a proximity sensor nothing registers, so onNear and onAway never run.
		if (proximity != null)
			sm.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void onNear() {
	}

	public void onAway() {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Compares the first value with the sensor's range maximum, e.g. with a maximum of 5 a
		// reading of 0 counts as near and a reading of 5 as away.
		if (event.values[0] < event.sensor.getMaximumRange())
			onNear();
		else
			onAway();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public static void closeSystemDialogs(Context context) {
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	public void setImmersive(Window window) {
		// The LAYOUT flags lay the content out as if the bars were gone, so hiding or showing the
		// bars does not move it.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
