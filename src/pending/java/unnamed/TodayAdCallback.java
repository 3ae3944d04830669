package unnamed;

import com.app.callbacks.LifecycleCallbacks;

public final class TodayAdCallback implements LifecycleCallbacks {
    @Override // com.app.callbacks.LifecycleCallbacks
    public void onCallbackReady() {
        LifecycleCallbacks.DefaultImpls.defaultOnCallbackReady(this);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onDestroyed() {
        LifecycleCallbacks.DefaultImpls.defaultOnDestroyed(this);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onMessage(int i, String str) {
        LifecycleCallbacks.DefaultImpls.defaultOnMessage(this, i, str);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onPaused() {
        LifecycleCallbacks.DefaultImpls.defaultOnPaused(this);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onResumed() {
        LifecycleCallbacks.DefaultImpls.defaultOnResumed(this);
    }
}
