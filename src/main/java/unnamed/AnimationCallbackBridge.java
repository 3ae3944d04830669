/*
 * Adapts Animatable2 animation events to overridable no-op methods. The platform callback is built
 * on first request and reused after that, and it forwards start and end events to this object's
 * own handlers.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackBridge {
    Animatable2.AnimationCallback mPlatformCallback;

    public Animatable2.AnimationCallback getPlatformCallback() {
        // Created once and cached, so every call returns the same callback object for registering
        // and unregistering.
        if (this.mPlatformCallback == null) {
            this.mPlatformCallback = new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    AnimationCallbackBridge.this.onAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    AnimationCallbackBridge.this.onAnimationEnd(drawable);
                }
            };
        }
        return this.mPlatformCallback;
    }

    public void onAnimationStart(Drawable drawable) {
    }

    public void onAnimationEnd(Drawable drawable) {
    }
}
