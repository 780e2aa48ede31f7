// Stand-in for appcompat's AlertController: the alert parameters a builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertController {
    /** AlertParams */
    public static class b_2 {
        public final Context context;
        public CharSequence title;
        /** Custom view */
        public View z;
        /** Custom view layout id */
        public int y;
        /** View spacing specified */
        public boolean E;
        /** Cancelable */
        public boolean r = true;

        public b_2(Context context) {
            this.context = context;
        }
    }
}
