package unnamed;

import android.animation.Animator;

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
