// Stands in for com.android.launcher3.util.MainThreadInitializedObject (Launcher3, the launcher host, not served by
// the registries) under its own name, as SettingsCache.INSTANCE names it: the util.c stand-in with get(context).
package com.android.launcher3.util;

import android.content.Context;

public class MainThreadInitializedObject<T> extends c<T> {

    public MainThreadInitializedObject(a<T> provider) {
        super(provider);
    }

    public T get(Context context) {
        return c(context);
    }
}
