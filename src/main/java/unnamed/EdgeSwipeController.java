/*
 * Handles an edge swipe on top of BaseSwipeController. onTouchEvent decides whether to take the
 * gesture, getTargetState chooses TYPE_8 or TYPE_DEFAULT, and the callbacks for animator setup,
 * progress and transition end shape each run. isLargeScreen is fixed at construction from
 * rotationHelper.L().r() and also picks the SwipeDirection given to the base class. On other
 * screens, swipeCount counts finished transitions and triggers AllAppsEduView once a transition
 * ends in TYPE_DEFAULT with the count at three or more.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.launcher3.o;
import com.android.quickstep.views.AllAppsEduView;

public class EdgeSwipeController extends BaseSwipeController {

    private static final String TAG =
            XorCipher.decodeToString(new byte[] {}, new byte[] {});

    private int swipeCount = 0;
    private boolean isSwipeTracking;
    private final boolean isLargeScreen;

    public EdgeSwipeController(o rotationHelper) {
        super(rotationHelper, rotationHelper.L().r()
                ? SwipeDirection.LARGE_SCREEN : SwipeDirection.STANDARD);
        isLargeScreen = rotationHelper.L().r();
    }

    /**
     * An animation already running always claims the event; when isSwipeTracking is set it is
     * ended first, so the new gesture starts from its final state. If com.android.launcher3.a.U
     * returns non-null nothing is intercepted. Otherwise only events with bit 0x100 set in
     * getEdgeFlags are considered.
     */
    private boolean shouldInterceptEdgeSwipe(MotionEvent event) {
        if (currentAnimation != null) {
            if (isSwipeTracking) {
                currentAnimation.getAnimator().end();
            }
            return true;
        }
        if (com.android.launcher3.a.U(launcher) != null) {
            return false;
        }
        if ((event.getEdgeFlags() & 0x100) != 0) {
            if (!isLargeScreen && launcher.X0(SwipeState.TYPE_2)) {
                return true;
            }
            return launcher.X0(SwipeState.TYPE_DEFAULT);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean intercept = shouldInterceptEdgeSwipe(event);
        if (!intercept) {
            // Any event that is not intercepted clears the count, so the education view needs
            // three transitions with no ignored touch between them.
            swipeCount = 0;
        }
        return intercept;
    }

    @Override
    public float getSwipeRange() {
        return LayoutUtils.computeAvailableHeight(
                launcher, launcher.L());
    }

    @Override
    public SwipeState getTargetState(SwipeState initialState, boolean isSwipeUp) {
        // On large screens the result depends only on whether L().q() matches the swipe direction,
        // and startStateOverride is not consulted.
        if (isLargeScreen) {
            return launcher.L().q() == isSwipeUp
                    ? SwipeState.TYPE_8 : SwipeState.TYPE_DEFAULT;
        }
        SwipeState startState = startStateOverride != null ? startStateOverride : initialState;
        // XOR trace: starting in TYPE_2 and swiping down gives true^false, which is TYPE_8;
        // starting in TYPE_2 and swiping up gives TYPE_DEFAULT; starting elsewhere and swiping up
        // gives TYPE_8.
        return startState == SwipeState.TYPE_2 ^ isSwipeUp
                ? SwipeState.TYPE_8 : SwipeState.TYPE_DEFAULT;
    }

    @Override
    public float getProgressOffset() {
        // This also creates currentAnimation, which shouldInterceptEdgeSwipe checks. With a range
        // of 1000, duration is 2000 and the return value is 0.001 or -0.001, with the sign taken
        // from L().q().
        float range = getSwipeRange();
        long duration = (long) (range * 2);
        currentAnimation = launcher.U0()
                .createAnimationToNewState((WorkspaceAnimationType) toState, duration);
        return (launcher.L().q() ? 1 : -1) / range;
    }

    @Override
    public void onStateChanged(SwipeState state) {
        super.onStateChanged(state);
    }

    @Override
    public void onStateTransitionEnd(SwipeState state) {
        super.onStateTransitionEnd(state);
        if (!isLargeScreen) {
            swipeCount++;
        }
        if (startStateOverride == SwipeState.TYPE_DEFAULT
                && state == SwipeState.TYPE_8) {
            com.android.quickstep.e0.s0
                    .c(launcher)
                    .O0(true, XorCipher.decodeToString(new byte[] {}, new byte[] {}));
        } else if ((state == SwipeState.TYPE_DEFAULT) && swipeCount >= 3) {
            swipeCount = 0;
            if (com.android.launcher3.a.T(launcher, 512)
                    == null) {
                AllAppsEduView.i0(launcher);
            }
        }

        // Cleared after each transition so the next gesture falls back to the initialState passed
        // to getTargetState.
        startStateOverride = null;
    }

    @Override
    public void onProgressChanged(float progress) {
        super.onProgressChanged(progress);
        // Once progress toward TYPE_8 reaches 1, a synthetic ACTION_UP is fed to detector to end
        // the drag, and the event is recycled after use.
        if (progress >= 1 && toState == SwipeState.TYPE_8) {
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);
            detector.i(cancel);
            cancel.recycle();
        }
    }

    @Override
    public void onAnimatorSetup(ValueAnimator anim, long springBackDuration,
            SwipeState intent, float velocity, boolean capped) {
        super.onAnimatorSetup(anim, springBackDuration, intent, velocity, capped);
        // Tracking applies only off large screens and from TYPE_DEFAULT; shouldInterceptEdgeSwipe
        // reads it to end the animation when a new touch arrives. A duration of zero makes a
        // TYPE_8 animation finish at once.
        isSwipeTracking = !isLargeScreen && gestureStartState == SwipeState.TYPE_DEFAULT;
        if (intent == SwipeState.TYPE_8) {
            anim.setDuration(0);
        }
    }

    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        return super.onInterceptTouch(ev);
    }
}
