/*
 * A Storage with one added static check; TextUtils.isEmpty treats both a null key and a
 * zero-length key as disabled.
 */
package c.f.a.d;

import android.content.Context;
import android.text.TextUtils;

import app.ui.Storage;

public class AppStorage extends Storage {
    public AppStorage(Context context) {
        super(context);
    }

    /**
     * A category is shown disabled when it has no key.
     */
    public static boolean isCategoryDisabled(String key) {
        return TextUtils.isEmpty(key);
    }
}
