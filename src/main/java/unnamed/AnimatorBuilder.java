package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.FloatProperty;

/** Collects property animations of one duration, played together as a set or driven by a controller. */
public class AnimatorBuilder {
    private final long duration;
    private final AnimatorSet animatorSet = new AnimatorSet();

    public AnimatorBuilder(long duration) {
        this.duration = duration;
    }

    /** Animates the target's property from one value to the other over the whole duration. */
    public <T> void addFloat(T target, FloatProperty<T> property, float from, float to, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animatorSet.play(animator);
    }

    /** The animations, as a set of the builder's duration. */
    public AnimatorSet buildAnim() {
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /** A controller that drives the animations by progress. */
    public AnimationSetController buildController() {
        return AnimationSetController.create(animatorSet, duration);
    }
}
