// Stands in for Launcher3's InstantAppResolver (the launcher host, not served by the registries): whether an app
// is an instant app.
package com.android.launcher3.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class InstantAppResolver {

    /** The resolver (newInstance). */
    public static InstantAppResolver d(Context context) {
        return new InstantAppResolver();
    }

    /** Whether the app is an instant app (isInstantApp). */
    public boolean c(ApplicationInfo info) {
        return info.isInstantApp();
    }
}
