// Stand-in for the axet preferences library's OptimizationPreferenceCompat: shows whether the app
// is exempt from battery optimization.
package com.github.axet.androidlibrary.preferences;

import android.content.Context;
import android.os.PowerManager;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class OptimizationPreferenceCompat extends Preference {
    public OptimizationPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Updates the summary from the power manager. */
    public void H() {
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (pm.isIgnoringBatteryOptimizations(getContext().getPackageName()))
            setSummary("Not optimized: recording runs in the background");
        else
            setSummary("Optimized: Android may stop recording in the background");
    }
}
