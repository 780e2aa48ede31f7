package c.f.a.e.c;

import android.content.Context;
import android.preference.PreferenceManager;

public class a_2 {
    /**
     * The dark theme when preference "theme" holds "dark", else the light one.
     */
    public static int a(Context context, int light, int dark) {
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "light");
        return theme.equals("dark") ? dark : light;
    }
}
