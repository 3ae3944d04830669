/*
 * Drives a swipe gesture that animates the launcher between the default workspace state and
 * TYPE_4, while pushing a fullscreen progress value to the overview container. Touches are claimed
 * while an animation runs, or in the default state when the event carries edge flag 0x100.
 * startAnimation builds a timing config, primes the container, then creates the state animation
 * and hooks its updates to updateFullscreenProgress, which onProgress also calls with a clamped
 * value. The same progress decides, above 0.85, which system UI flags are passed on.
 */
package unnamed;

import android.view.MotionEvent;

import com.android.launcher3.o;
import com.android.quickstep.d0;
import com.android.quickstep.views.TaskView;

public class FullscreenSwipeController extends BaseSwipeController {

    protected final com.android.quickstep.views.c overviewContainer;

    public FullscreenSwipeController(o launcher) {
        this(launcher, SwipeDirection.STANDARD);
    }

    public FullscreenSwipeController(o launcher, SwipeDirection config) {
        super(launcher, config);
        overviewContainer = (com.android.quickstep.views.c) launcher.C0();
    }

    /**
     * Sets easing per numeric animation slot. Slots 3 and 10 always decelerate; the rest depend on
     * whether d0.h(launcher) equals NO_BUTTON.
     */
    private void applyInterpolators(StateAnimationConfig config) {
        config.setInterpolator(3, Interpolators.DECELERATE_2);
        config.setInterpolator(10, Interpolators.DECELERATE_2);
        // In the NO_BUTTON case slots 6, 8 and 9 are set as well, and slot 9 changes only at the
        // end. Otherwise only slots 2 and 0 change, and they become linear.
        if (d0.h(launcher) == d0.b.NO_BUTTON) {
            config.setInterpolator(2, Interpolators.ACCELERATE_2);
            config.setInterpolator(0, Interpolators.ACCELERATE_2);
            config.setInterpolator(6, Interpolators.ACCELERATE_2);
            config.setInterpolator(8, Interpolators.ACCELERATE_2);
            config.setInterpolator(9, Interpolators.STEP_AT_END);
        } else {
            config.setInterpolator(2, Interpolators.LINEAR);
            config.setInterpolator(0, Interpolators.LINEAR);
        }
    }

    @Override
    public boolean canInterceptTouch(MotionEvent ev) {
        // While an animation is running, every event is claimed regardless of its flags.
        if (currentAnimation != null) {
            return true;
        }
        if (!launcher.X0(WorkspaceAnimationType.TYPE_DEFAULT)) {
            return false;
        }
        // 0x100 is tested as a bit mask, so other edge bits set alongside it do not matter.
        return (ev.getEdgeFlags() & 0x100) != 0;
    }

    @Override
    public void onStart(boolean reversed, float velocity) {
        super.onStart(reversed, velocity);
        status = 1;
        DebugLog.log(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    @Override
    public float getMaxOffset() {
        // Half of the int m, as a float. For example, m = 1080 gives 540.
        return launcher.L().m / 2f;
    }

    @Override
    public WorkspaceAnimationType resolveTargetState(WorkspaceAnimationType currentState, boolean reversed) {
        // If bit 0x80 of the returned flags is set, the default state is the target whatever the
        // swipe direction.
        int disabledFlags = com.android.quickstep.e0.s0.c(launcher).L0();
        if ((0x80 & disabledFlags) != 0) {
            return WorkspaceAnimationType.TYPE_DEFAULT;
        }

        // Without that bit, a reversed swipe targets TYPE_4 and a forward swipe targets the
        // default state.
        return reversed
                ? WorkspaceAnimationType.TYPE_4
                : WorkspaceAnimationType.TYPE_DEFAULT;
    }

    @Override
    public float startAnimation() {
        StateAnimationConfig config = new StateAnimationConfig();
        applyInterpolators(config);
        // Twice the max offset, which equals m in value: 540 * 2 = 1080.
        config.duration = (long) (getMaxOffset() * 2);

        // Primes the container before the animation is created. Y2 gets 0.85 times the first page
        // offset that TYPE_4 reports for this launcher, T2 gets 1, and content alpha gets 1.
        com.android.quickstep.views.c.Y2.set(
                overviewContainer,
                WorkspaceAnimationType.TYPE_4.getPageOffsets(launcher)[0] * 0.85f);

        com.android.quickstep.views.c.T2.set(overviewContainer, 1f);
        overviewContainer.setContentAlpha(1);

        // toState comes from the base class. The end listener is attached to the animator set, and
        // each animated value is cast to float and forwarded as fullscreen progress.
        currentAnimation = launcher.U0().createAnimationToNewState((WorkspaceAnimationType) toState, config.duration);
        currentAnimation.getAnimatorSet().addListener(endListener);
        currentAnimation.getAnimator().addUpdateListener(
                animation -> updateFullscreenProgress((float) animation.getAnimatedValue()));

        // Returns the reciprocal of the max offset, for example 1/540, about 0.00185, when m =
        // 1080.
        return 1f / getMaxOffset();
    }

    private void updateFullscreenProgress(float progress) {
        overviewContainer.setFullscreenProgress(progress);
        int sysUiFlag = 0;
        // Only above 0.85 do the thumbnail flags of the TaskView from r2(0) get used. At 0.85 or
        // below, or when r2(0) gives null, flag 0 is passed.
        if (progress > 0.85f) {
            TaskView taskView = overviewContainer.r2(0);
            if (taskView != null) {
                sysUiFlag = taskView.getThumbnail().getSysUiStatusNavFlags();
            }
        }
        // This runs on every update, so the value passed drops back to 0 as soon as progress falls
        // to 0.85 or below.
        launcher.k0().resetFlags(3, sysUiFlag);
    }

    @Override
    public void setState(WorkspaceAnimationType state) {
        super.setState(state);
    }

    @Override
    public void onProgress(float progress) {
        super.onProgress(progress);
        // Clamping keeps overshooting progress, such as 1.2 or -0.1, within 0 to 1 for the
        // container and for the 0.85 check. The base class still receives the unclamped value.
        updateFullscreenProgress(Handlers.clamp(progress, 0f, 1f));
    }

}
