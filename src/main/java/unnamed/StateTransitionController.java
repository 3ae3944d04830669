package unnamed;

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
}
