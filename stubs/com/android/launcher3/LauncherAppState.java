// Stands in for com.android.launcher3.LauncherAppState (the launcher host, not served by the registries): one per
// app, holding the launcher model.
package com.android.launcher3;

import android.content.Context;

public class LauncherAppState {
    private static LauncherAppState instance;

    private final Context context;
    private final LauncherModel model;

    private LauncherAppState(Context context) {
        this.context = context;
        this.model = new LauncherModel(this);
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherAppState(context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public LauncherModel getModel() {
        return model;
    }
}
