// Stands in for com.android.launcher3.util.b, Launcher3's DynamicResource under its shrunk name (the launcher host,
// not served by the registries): the app's resource values, read from the app's resources.
package com.android.launcher3.util;

import android.content.Context;

public class b {

    private final Context context;

    private b(Context context) {
        this.context = context;
    }

    /** The resource provider of the context (provider). */
    public static b e(Context context) {
        return new b(context);
    }

    /** The float resource (getFloat). */
    public float d(int id) {
        return context.getResources().getFloat(id);
    }
}
