package com.welnonex;

import com.app.callbacks.LifecycleCallbacks;

public final class NoOpAdCallback implements LifecycleCallbacks {
    public NoOpAdCallback() {
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onCallbackReady() {
        LifecycleCallbacks.DefaultImpls.defaultOnCallbackReady(this);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onDestroyed() {
        LifecycleCallbacks.DefaultImpls.defaultOnDestroyed(this);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onPaused() {
        LifecycleCallbacks.DefaultImpls.defaultOnPaused(this);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onResumed() {
        LifecycleCallbacks.DefaultImpls.defaultOnResumed(this);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onMessage(int errorCode, String message) {
        LifecycleCallbacks.DefaultImpls.defaultOnMessage(this, errorCode, message);
    }
}
