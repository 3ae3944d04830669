/*
 * Ad lifecycle listener passed to showBanner. Each callback delegates to the LifecycleCallbacks
 * interface's own default, so this class adds no handling of its own.
 */
package com.welnonex;

import com.app.callbacks.LifecycleCallbacks;

public final class NoOpAdCallback implements LifecycleCallbacks {
    public NoOpAdCallback() {
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onCallbackReady() {
        LifecycleCallbacks.super.onCallbackReady();
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onDestroyed() {
        LifecycleCallbacks.super.onDestroyed();
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onPaused() {
        LifecycleCallbacks.super.onPaused();
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onResumed() {
        LifecycleCallbacks.super.onResumed();
    }

    /**
     * The error code and message are passed unchanged to the interface default.
     */
    @Override // com.app.callbacks.LifecycleCallbacks
    public void onMessage(int errorCode, String message) {
        LifecycleCallbacks.super.onMessage(errorCode, message);
    }
}
