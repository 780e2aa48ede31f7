// Stand-in for appcompat's ShareActionProvider: one menu item per activity that takes the share
// intent, each starting it.
package b.b.q;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.SubMenu;

public class x0 {
    public final Context context;
    /** Share history file name */
    public String f;
    public Intent shareIntent;

    public x0(Context context) {
        this.context = context;
    }

    /** setShareIntent */
    public void a(Intent shareIntent) {
        this.shareIntent = shareIntent;
    }

    /** onPrepareSubMenu */
    public void a(SubMenu subMenu) {
        PackageManager pm = context.getPackageManager();
        // Lists every match unranked and ignores f, unlike ShareActionProvider, which ranks
        // matches by its history file.
        for (ResolveInfo info : pm.queryIntentActivities(shareIntent, 0)) {
            subMenu.add(info.loadLabel(pm))
                    .setIcon(info.loadIcon(pm))
                    .setIntent(new Intent(shareIntent).setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
    }
}
