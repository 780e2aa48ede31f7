// Stand-in for AndroidX ActivityCompat, handing on to the platform Activity.
package b.i.e;

import android.app.Activity;

public class a_2 {
    /** requestPermissions */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
