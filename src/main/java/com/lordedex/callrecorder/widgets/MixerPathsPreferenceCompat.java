/*
 * Reports where mixer_paths.xml lives, trying /vendor/etc before /system/etc. The first file found
 * wins: its path becomes the summary and the preference is enabled. Otherwise the preference is
 * disabled with a fixed message. Nothing changes until refreshState is called.
 */
package com.lordedex.callrecorder.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import java.io.File;

public class MixerPathsPreferenceCompat extends Preference {
    public MixerPathsPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the device's mixer_paths.xml, or is disabled when there is none.
     */
    public void refreshState() {
        for (String dir : new String[]{"/vendor/etc", "/system/etc"}) {
            File file = new File(dir, "mixer_paths.xml");
            if (file.exists()) {
                setSummary(file.getPath());
                setEnabled(true);
                return;
            }
        }
        setSummary("No mixer_paths.xml found");
        setEnabled(false);
    }
}
