// Stands in for Launcher3's com.android.launcher3.util.ActivityTracker (the launcher host, not served by the
// registries): the callbacks that wait for a launcher activity to be created.
package com.android.launcher3.util;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker<T extends com.android.launcher3.c> {

    /** Hears that the tracked activity is ready (alreadyOnHome: it was on the home screen). */
    public interface InitCallback<T> {
        boolean init(T activity, boolean alreadyOnHome);
    }

    private final List<InitCallback<T>> callbacks = new ArrayList<>();

    public void registerCallback(InitCallback<T> callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(InitCallback<T> callback) {
        callbacks.remove(callback);
    }
}
