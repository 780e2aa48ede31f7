/*
 * An activity with a static open() helper that starts it from the given context with an explicit
 * Intent.
 */
package com.lordedex.callrecorder;

import android.content.Context;
import android.content.Intent;

import b.b.k.l;

/**
 * The main screen; its content lies beyond this part of the app.
 */
public class MainActivity extends l {
    public static void open(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
