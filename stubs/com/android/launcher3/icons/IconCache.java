// Stands in for Launcher3's IconCache (the launcher host, not served by the registries), as LauncherAppState.k()
// gives it: the project's copy of it, ItemIconLoader, under the shrunk member names the host's callers use.
package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.function.Supplier;

import unnamed.ShortcutBase;

public class IconCache extends unnamed.ItemIconLoader {

    public IconCache(Context context, com.android.launcher3.n profile) {
        super(context, profile, "", new f(context));
    }

    /** isDefaultIcon: whether the icon is the user's default (placeholder) icon. */
    public boolean q(b icon, UserHandle user) {
        return isFallback(icon, user);
    }

    /** getTitleAndIcon: the item's title and icon from its activity, or its package's when usePackageIcon. */
    public void R(ShortcutBase item, Supplier<LauncherActivityInfo> activity, boolean usePackageIcon,
                  boolean useLowResIcon) {
        updateFromSupplier(item, activity, usePackageIcon, useLowResIcon);
    }

    /** getShortcutIcon: the deep shortcut's icon, badged with its app's. */
    public void M(ShortcutBase item, ShortcutInfo shortcutInfo) {
        updateShortcut(item, shortcutInfo);
    }
}
