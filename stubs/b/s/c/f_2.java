// Stand-in for a helper library's sensor check: whether the device has a proximity sensor.
package b.s.c;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class f_2 {
    public final SensorManager sensorManager;
    public Sensor proximity;

    public f_2(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static f_2 a(Context context) {
        return new f_2(context);
    }

    /** Looks up the proximity sensor. */
    public f_2 a() {
        proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        return this;
    }

    /** Whether there is one. */
    public boolean c() {
        return proximity != null;
    }
}
