// Stands in for Launcher3's LauncherActivityCachingLogic (the launcher host, not served by the registries): how
// the icon cache loads an app activity's label and icon.
package com.android.launcher3.icons;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import unnamed.IconCache;

public class LauncherActivityCachingLogic implements IconCache<LauncherActivityInfo> {

    public static LauncherActivityCachingLogic newInstance(Context context) {
        return new LauncherActivityCachingLogic();
    }

    @Override
    public ComponentName getComponent(LauncherActivityInfo info) {
        return info.getComponentName();
    }

    @Override
    public UserHandle getUser(LauncherActivityInfo info) {
        return info.getUser();
    }

    @Override
    public CharSequence getLabel(LauncherActivityInfo info) {
        return info.getLabel();
    }

    @Override
    public b loadIcon(Context context, LauncherActivityInfo info) {
        try (g factory = g.q0(context)) {
            return factory.j(info.getIcon(0), info.getUser(), 0, false);
        }
    }
}
