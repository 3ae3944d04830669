package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

/** The launcher's state manager: the state it is in and the state it rests in. */
public class StateTransitionController<S> {
    private final S restState;
    private S state;

    public StateTransitionController(S restState) {
        this.restState = restState;
        this.state = restState;
    }

    public S getState() {
        return state;
    }

    public S getRestState() {
        return restState;
    }

    public void goToState(S state) {
        this.state = state;
    }

    /** Goes to the state; the listener hears the move start and end (the stand-in's states move at once). */
    public void goToState(S state, boolean animate, Animator.AnimatorListener listener) {
        StateAnimationConfig config = new StateAnimationConfig();
        Animator animator = animateToState(this.state, state, config);
        animator.addListener(listener);
        animator.start();
    }

    /** An animation of the config's duration from one state to another, in the end state when it ends. */
    public Animator animateToState(S fromState, S toState, StateAnimationConfig config) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(config.duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = fromState;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                state = toState;
            }
        });
        return animator;
    }

    /** A controlled animation towards the state, played by a swipe; the stand-in's states move no views, so its
     *  set holds no animators of theirs. */
    public AnimationSetController createAnimationToNewState(S toState, long duration) {
        return AnimationSetController.create(new AnimatorSet(), duration);
    }

    /** Makes the animations of the state's shared elements, by their animation type. */
    public static class AnimationFactory<S> {
        private final int sharedElementCount;

        public AnimationFactory(int sharedElementCount) {
            this.sharedElementCount = sharedElementCount;
        }

        public Animator createStateElementAnimation(int animType, float... values) {
            throw new IllegalArgumentException("animation type " + animType + " of " + sharedElementCount);
        }
    }
}
