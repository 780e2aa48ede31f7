/*
 * Draws whatever activity the activity property names, looked up by simple name in this package,
 * and dumps its visible texts. Native graphics mode makes Canvas paint real pixels rather than
 * recording draw calls.
 */
package com.lordedex.callrecorder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: runs the activity that property "activity" names (the launcher by default),
 * saves its window to target/screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "ScreenPermissionActivity");
        // An unknown name ends the run with ClassNotFoundException, and a class that is not an
        // Activity ends it with ClassCastException.
        Class<? extends Activity> type = Class.forName("com.lordedex.callrecorder." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.setupActivity(type);
        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the laid-out decor view has a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so FileOutputStream fails if no target
        // folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden texts are
        // skipped; children are walked depth first in child order.
        if (view instanceof TextView && view.isShown())
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
