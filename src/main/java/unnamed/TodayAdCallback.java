/*
 * Concrete lifecycle callback passed with the today screen's banner request. Each override
 * forwards to the interface's default method, so it adds no behaviour beyond giving the interface
 * a class that can be instantiated.
 */
package unnamed;

import com.app.callbacks.LifecycleCallbacks;

public final class TodayAdCallback implements LifecycleCallbacks {
    @Override // com.app.callbacks.LifecycleCallbacks
    public void onCallbackReady() {
        LifecycleCallbacks.super.onCallbackReady();
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onDestroyed() {
        LifecycleCallbacks.super.onDestroyed();
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onMessage(int i, String str) {
        // The message code and text reach the default unchanged.
        LifecycleCallbacks.super.onMessage(i, str);
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onPaused() {
        LifecycleCallbacks.super.onPaused();
    }

    @Override // com.app.callbacks.LifecycleCallbacks
    public void onResumed() {
        LifecycleCallbacks.super.onResumed();
    }
}
