// Stand-in for a Google Play services helper: the permissions to request.
package c.e.b.c.h.a;

import android.content.Context;

public class xf1 {
    public static String[] a(Context context, String[] permissions) {
        return permissions == null ? new String[0] : permissions;
    }
}
