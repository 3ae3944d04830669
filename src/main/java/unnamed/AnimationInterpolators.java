package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/** Interpolators of the gesture animations. */
public final class AnimationInterpolators {
    private AnimationInterpolators() {
    }

    /** Eases a value back out once the finger lets go. */
    public static final Interpolator RELEASE = new DecelerateInterpolator();
}
