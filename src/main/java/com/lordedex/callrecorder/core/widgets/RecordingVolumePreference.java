/*
 * A SeekBarPreference with a static helper that edits its value in a popup. showDialog looks the
 * preference up through caller by key, fills a SeekBar running from 0 to 100 with the stored int,
 * and writes back only on OK.
 */
package com.lordedex.callrecorder.core.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.SeekBar;

import b.u.g_2;

import com.github.axet.androidlibrary.preferences.SeekBarPreference;

public class RecordingVolumePreference extends SeekBarPreference {
    public RecordingVolumePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A dialog with a bar from 0 to 100 % on the volume stored under key; OK stores it and shows it.
     */
    public static void showDialog(g_2 caller, String key) {
        // The cast throws ClassCastException if key names some other kind of preference.
        final RecordingVolumePreference pref = (RecordingVolumePreference) caller.a(key);
        final SeekBar seekBar = new SeekBar(caller.g());
        seekBar.setMax(100);
        // When nothing is stored yet, the bar starts at 100.
        seekBar.setProgress(pref.getPersistedInt(100));
        new AlertDialog.Builder(caller.g())
                .setTitle(pref.getTitle())
                .setView(seekBar)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK both stores the progress and shows it as the summary, e.g. 75 becomes
                        // "75 %". Cancel closes without writing anything.
                        pref.persistInt(seekBar.getProgress());
                        pref.setSummary(seekBar.getProgress() + " %");
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
