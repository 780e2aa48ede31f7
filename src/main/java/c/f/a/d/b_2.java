package c.f.a.d;

import android.content.Context;
import android.text.TextUtils;

import app.ui.h_2;

public class b_2 extends h_2 {
    public b_2(Context context) {
        super(context);
    }

    /**
     * A category is shown disabled when it has no key.
     */
    public static boolean h(String key) {
        return TextUtils.isEmpty(key);
    }
}
