package com.pelnotia;

import com.app.callbacks.LifecycleCallbacks;

public final class ResultCallback implements LifecycleCallbacks {
    @Override
    public void onCallbackReady() {
        LifecycleCallbacks.DefaultImpls.defaultOnCallbackReady(this);
    }

    @Override
    public void onResumed() {
        LifecycleCallbacks.DefaultImpls.defaultOnResumed(this);
    }

    @Override
    public void onPaused() {
        LifecycleCallbacks.DefaultImpls.defaultOnPaused(this);
    }

    @Override
    public void onDestroyed() {
        LifecycleCallbacks.DefaultImpls.defaultOnDestroyed(this);
    }

    @Override
    public void onMessage(int i, String str) {
        LifecycleCallbacks.DefaultImpls.defaultOnMessage(this, i, str);
    }
}
