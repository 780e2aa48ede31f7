/*
 * Checks that BreadcrumbView shortens its TextView's text to fit a width limit while keeping the
 * full path and a width cache. shown() sets the text, measures under an AT_MOST limit, asserts
 * that the view stays inside it and returns what the TextView shows. NATIVE graphics mode makes
 * Robolectric measure text for real, so the shortening rests on real glyph widths.
 */
package app.share.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreadcrumbViewTest {
    Context context = RuntimeEnvironment.getApplication();
    TextView text = new TextView(context);
    BreadcrumbView view = new BreadcrumbView(context, text);

    String shown(String path, int width) {
        text.setText(path);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue(view.getMeasuredWidth() <= width);
        return text.getText().toString();
    }

    @Test
    public void shortensPathToFit() {
        String path = "/storage/emulated/0/Recordings/2026/call.wav";
        // At width 1000 the whole path fits unchanged, and path still holds the full text.
        assertEquals(path, shown(path, 1000));
        assertEquals(path, view.path);
        String shortened = shown(path, 150);
        // At width 150 the middle folders give way to an ellipsis while the leading "/" and the
        // last name are kept.
        assertTrue(shortened, shortened.startsWith("/") && shortened.contains("…") && shortened.endsWith("/call.wav"));
        // A bare "/" is left as it is, even at width 10.
        assertEquals("/", shown("/", 10));
        String withScheme = shown("file://" + path, 150);
        assertTrue(withScheme, withScheme.startsWith("file://") && withScheme.contains("…"));
        assertFalse(view.widthCache.isEmpty());
        // Setting new text directly on the TextView updates path and empties widthCache, so widths
        // measured for the old text are not reused.
        text.setText("/music");
        assertEquals("/music", view.path);
        assertTrue(view.widthCache.isEmpty());
    }
}
