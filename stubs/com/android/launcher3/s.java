// Stands in for com.android.launcher3.s, Launcher3's LauncherAppState under its shrunk name (the launcher host,
// not served by the registries): the app's context and its model's package callbacks.
package com.android.launcher3;

import android.content.Context;

import unnamed.PackageEventListener;

public class s {
    private static s instance;

    private final Context context;
    private final PackageEventListener model;

    public s(Context context, PackageEventListener model) {
        this.context = context;
        this.model = model;
        instance = this;
    }

    /** The app state if one was made (getInstanceNoCreate); none is made unless a launcher builds one. */
    public static s n() {
        return instance;
    }

    /** The launcher model. */
    public PackageEventListener q() {
        return model;
    }

    /** The context the launcher runs in. */
    public Context i() {
        return context;
    }

    private final n deviceProfile = new n();
    private com.android.launcher3.icons.IconCache iconCache;

    /** The icon cache (getIconCache), made on first use. */
    public synchronized com.android.launcher3.icons.IconCache k() {
        if (iconCache == null) {
            iconCache = new com.android.launcher3.icons.IconCache(context, deviceProfile);
        }
        return iconCache;
    }

    /** The app state (getInstance): the one made, else one on the application context whose model keeps no
     *  items, so it has nothing to drop when packages go. */
    public static synchronized s m(Context context) {
        if (instance == null) {
            new s(context.getApplicationContext(), new PackageEventListener() {
                @Override
                public void onPackagesRemoved(android.os.UserHandle user, String... packageNames) {
                }

                @Override
                public void onPackagesUnavailable(String[] packageNames, android.os.UserHandle user, boolean replacing) {
                }
            });
        }
        return instance;
    }

    /** The grid settings (getInvariantDeviceProfile). */
    public n o() {
        return deviceProfile;
    }

    /** The grid settings of the app's launcher (getIDP). */
    public static n j(Context context) {
        return m(context).o();
    }
}
