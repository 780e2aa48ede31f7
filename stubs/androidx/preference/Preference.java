// Stand-in for AndroidX Preference on the platform android.preference.Preference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class Preference extends android.preference.Preference {
    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** getKey */
    public String i() {
        return getKey();
    }

    /** setEnabled */
    public void g(boolean enabled) {
        setEnabled(enabled);
    }
}
