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

    private T created;

    /** Marks the activity created (handleCreate): the callbacks waiting for it are told. */
    public void handleCreate(T activity) {
        created = activity;
        for (InitCallback<T> callback : new ArrayList<>(callbacks)) {
            if (!callback.init(activity, false)) {
                callbacks.remove(callback);
            }
        }
    }

    /** Forgets the activity once destroyed (onActivityDestroyed). */
    public void handleDestroy(T activity) {
        if (created == activity) {
            created = null;
        }
    }

    /** The created activity, or null (getCreatedActivity). */
    public T a() {
        return created;
    }
}
