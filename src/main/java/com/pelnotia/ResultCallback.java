/*
 * Implements LifecycleCallbacks by passing every callback to the interface's default method. An
 * instance is handed to the banner-ad call in BiblePrayerResultActivity, which therefore adds no
 * behavior of its own here.
 */
package com.pelnotia;

import com.app.callbacks.LifecycleCallbacks;

public final class ResultCallback implements LifecycleCallbacks {
    @Override
    public void onCallbackReady() {
        LifecycleCallbacks.super.onCallbackReady();
    }

    @Override
    public void onResumed() {
        LifecycleCallbacks.super.onResumed();
    }

    @Override
    public void onPaused() {
        LifecycleCallbacks.super.onPaused();
    }

    @Override
    public void onDestroyed() {
        LifecycleCallbacks.super.onDestroyed();
    }

    @Override
    public void onMessage(int i, String str) {
        LifecycleCallbacks.super.onMessage(i, str);
    }
}
