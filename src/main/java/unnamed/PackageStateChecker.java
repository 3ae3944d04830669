/*
 * Looks the package up through LauncherApps, which answers for the given user, and reads the
 * install flag from the ApplicationInfo it returns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

/** Tells whether a package is still installed for a user, enabled or not (Launcher3's PackageManagerHelper). */
public class PackageStateChecker {
    private final LauncherApps launcherApps;

    public PackageStateChecker(Context context) {
        launcherApps = context.getSystemService(LauncherApps.class);
    }

    public boolean isInstalled(String packageName, UserHandle user) {
        try {
            // MATCH_UNINSTALLED_PACKAGES also returns packages removed with their data kept, so
            // FLAG_INSTALLED tells those apart; a package unknown even then throws and gives
            // false.
            ApplicationInfo info = launcherApps.getApplicationInfo(
                    packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES, user);
            return info != null && (info.flags & ApplicationInfo.FLAG_INSTALLED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
