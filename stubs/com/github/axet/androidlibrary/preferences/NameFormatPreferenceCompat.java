// Stand-in for the axet preferences library's NameFormatPreferenceCompat: picks one of the name
// formats that its XML entries give.
package com.github.axet.androidlibrary.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;

import b.u.g_2;

public class NameFormatPreferenceCompat extends Preference {
    public final CharSequence[] entries;
    public final CharSequence[] values;

    public NameFormatPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries, android.R.attr.entryValues});
        entries = a.getTextArray(0);
        values = a.getTextArray(1);
        a.recycle();
    }

    /** Shows the format dialog; the picked format is stored under key and shown as summary. */
    public static void a(g_2 caller, String key) {
        final NameFormatPreferenceCompat pref = (NameFormatPreferenceCompat) caller.a(key);
        new AlertDialog.Builder(caller.g())
                .setTitle(pref.getTitle())
                .setItems(pref.entries, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.persistString(pref.values[which].toString());
                        pref.setSummary(pref.entries[which]);
                    }
                })
                .show();
    }
}
