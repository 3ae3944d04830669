package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animator listeners that run a callback when an animation finishes. */
public final class AnimationCallbacks {
    private AnimationCallbacks() {
    }

    /** Runs the callback when the animation ends without having been cancelled. */
    public static Animator.AnimatorListener wrap(Runnable callback) {
        return new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    callback.run();
                }
            }
        };
    }
}
