// Stand-in for AndroidX PreferenceCategory on the platform android.preference.PreferenceCategory.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceCategory extends android.preference.PreferenceCategory {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** getPreferenceCount */
    public int I() {
        return getPreferenceCount();
    }

    /** getPreference */
    public Preference g(int index) {
        // A child that is a plain platform Preference throws ClassCastException here, whereas
        // AndroidX returns any child.
        return (Preference) getPreference(index);
    }

    /** setEnabled */
    public void g(boolean enabled) {
        setEnabled(enabled);
    }
}
