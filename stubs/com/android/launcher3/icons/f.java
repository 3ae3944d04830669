// Stands in for com.android.launcher3.icons.f, Launcher3's IconProvider under its shrunk name (the launcher host,
// not served by the registries): the icons of activities as their apps give them, and the key an app's cached
// icons are stored under.
package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class f {
    private final Context context;

    public f(Context context) {
        this.context = context;
    }

    /** The activity's icon at the density (getIcon). */
    public Drawable h(LauncherActivityInfo info, int iconDpi) {
        return info.getIcon(iconDpi);
    }

    /** The activity's icon (getIcon). */
    public Drawable f(ActivityInfo info) {
        return info.loadIcon(context.getPackageManager());
    }

    /** The key of the package's cached icons (getSystemStateForPackage): the prefix with the package's version. */
    public String k(String keyPrefix, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return keyPrefix + " " + info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return keyPrefix;
        }
    }
}
