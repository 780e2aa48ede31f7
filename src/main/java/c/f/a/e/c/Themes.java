/*
 * Reads "theme" with "light" as the default; any stored value other than exactly "dark", e.g.
 * "Dark", selects light.
 */
package c.f.a.e.c;

import android.content.Context;
import android.preference.PreferenceManager;

public class Themes {
    /**
     * The dark theme when preference "theme" holds "dark", else the light one.
     */
    public static int getTheme(Context context, int light, int dark) {
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "light");
        return theme.equals("dark") ? dark : light;
    }
}
