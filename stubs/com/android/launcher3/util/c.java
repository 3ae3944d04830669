// Stands in for com.android.launcher3.util.c, Launcher3's MainThreadInitializedObject under its shrunk name (the
// launcher host, not served by the registries): one instance per app, made on first use from the app's context.
package com.android.launcher3.util;

import android.content.Context;

public class c<T> {

    /** Makes the instance from a context (Launcher3's ObjectProvider). */
    public interface a<T> {
        T a(Context context);
    }

    private final a<T> provider;
    private T value;

    public c(a<T> provider) {
        this.provider = provider;
    }

    /** The instance, made from the application context the first time it is asked for. */
    public synchronized T c(Context context) {
        if (value == null) {
            value = provider.a(context.getApplicationContext());
        }
        return value;
    }
}
