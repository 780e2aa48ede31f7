// Stand-in for the axet preferences library's SeekBarPreference: the type only.
package com.github.axet.androidlibrary.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class SeekBarPreference extends Preference {
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
