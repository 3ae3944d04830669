package unnamed;

import com.android.launcher3.Launcher;

/** Takes the launcher from the overview back to the home screen, then runs the end callback. */
public class DismissAnimator {
    private final Launcher launcher;
    private final Runnable onEnd;

    public DismissAnimator(Launcher launcher, Runnable onEnd) {
        this.launcher = launcher;
        this.onEnd = onEnd;
    }

    /** Starts the move home; the velocity of the releasing swipe, in pixels per millisecond, shortens it. */
    public void start(float velocity) {
        StateAnimationConfig config = new StateAnimationConfig();
        config.duration = (long) (WorkspaceAnimationType.TYPE_OVERVIEW.getTransitionDuration(launcher)
                / Math.max(1f, Math.abs(velocity)));
        android.animation.Animator animator = launcher.getStateManager().animateToState(
                launcher.getStateManager().getState(), WorkspaceAnimationType.TYPE_DEFAULT, config);
        animator.addListener(AnimationCallbacks.wrap(onEnd));
        animator.start();
    }
}
