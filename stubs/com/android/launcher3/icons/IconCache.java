// Stands in for Launcher3's IconCache (the launcher host, not served by the registries), as LauncherAppState.k()
// gives it: the stand-in loads no icons and makes no default icon, so an icon without a bitmap is the default one.
package com.android.launcher3.icons;

import android.os.UserHandle;

public class IconCache {

    /** isDefaultIcon: whether the icon is the user's default (placeholder) icon. */
    public boolean q(b icon, UserHandle user) {
        return icon.a == null;
    }
}
