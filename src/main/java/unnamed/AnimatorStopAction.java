package unnamed;

/** DivKit's animator_stop action: the animator to stop. */
public final class AnimatorStopAction {
    public final String animatorId;

    public AnimatorStopAction(String animatorId) {
        this.animatorId = animatorId;
    }
}
