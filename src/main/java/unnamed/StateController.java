package unnamed;

/** The parts of the launcher that follow its state. */
public final class StateController {
    private StateController() {
    }

    /** Follows the launcher's state: set at once, or as part of the animation into a state. */
    public interface StateHandler<S> {
        void setState(S state);

        void setStateWithAnimation(S state, StateAnimationConfig config, AnimatorBuilder animation);
    }
}
