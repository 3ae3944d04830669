package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.android.launcher3.o;

/** Moves the launcher from its state to another by a swipe along the detector's axis: the drag plays the state
 *  animation towards the state the swipe's direction leads to, and the release settles it there (past half the
 *  way, or flung towards it) or back into the state it started from. */
public abstract class BaseSwipeController implements SwipeDetector.Listener {
    protected final o launcher;
    protected final SwipeDetector detector;
    protected AnimationSetController currentAnimation;
    /** The launcher's state when the gesture started. */
    protected SwipeState gestureStartState;
    /** The state the swipe's animation starts from, while a swipe runs. */
    protected SwipeState startStateOverride;
    /** The state the swipe's animation leads to. */
    protected SwipeState toState;
    private final float minFlingVelocity;
    private boolean noIntercept;
    private float progressMultiplier;
    private float progress;

    protected BaseSwipeController(o launcher, SwipeDirection direction) {
        this.launcher = launcher;
        detector = new SwipeDetector(launcher, direction, this);
        minFlingVelocity = ViewConfiguration.get(launcher).getScaledMinimumFlingVelocity() / 1000f;
    }

    /** Whether a gesture that starts with this event may become a swipe. */
    public abstract boolean onTouchEvent(MotionEvent event);

    /** Watches a gesture; whether this controller takes it (it has become a swipe). */
    public boolean onInterceptTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            noIntercept = !onTouchEvent(event);
        }
        return !noIntercept && detector.i(event);
    }

    /** The distance a swipe travels from one state to the other. */
    public float getSwipeRange() {
        return launcher.L().height;
    }

    /** The state a swipe from the state leads to: up keeps it, down goes to the default state. */
    public SwipeState getTargetState(SwipeState initialState, boolean isSwipeUp) {
        return isSwipeUp ? initialState : SwipeState.TYPE_DEFAULT;
    }

    /** Sets up the swipe's animation towards toState; the progress a pixel of the swipe makes. */
    public float getProgressOffset() {
        float range = getSwipeRange();
        currentAnimation = launcher.U0().createAnimationToNewState((WorkspaceAnimationType) toState, (long) (range * 2));
        return -1f / range;
    }

    /** The swipe now leads to the state. */
    public void onStateChanged(SwipeState state) {
    }

    /** The swipe has ended in the state. */
    public void onStateTransitionEnd(SwipeState state) {
        launcher.U0().goToState((WorkspaceAnimationType) state);
        currentAnimation = null;
    }

    public void onProgressChanged(float progress) {
        this.progress = progress;
        if (currentAnimation != null) {
            currentAnimation.setProgress(progress);
        }
    }

    public void onAnimatorSetup(ValueAnimator anim, long springBackDuration, SwipeState intent, float velocity,
                                boolean capped) {
        anim.setDuration(springBackDuration);
        anim.setInterpolator(capped ? Interpolators.DECELERATE_2 : Interpolators.DECELERATE);
    }

    @Override
    public void onDragStart() {
        gestureStartState = launcher.U0().getState();
        startStateOverride = gestureStartState;
        currentAnimation = null;
        progress = 0f;
    }

    @Override
    public void onDrag(float displacement) {
        if (currentAnimation == null) {
            SwipeState target = getTargetState(gestureStartState, displacement < 0);
            if (target == startStateOverride) {
                return;
            }
            toState = target;
            onStateChanged(toState);
            progressMultiplier = getProgressOffset();
        }
        onProgressChanged(displacement * progressMultiplier);
    }

    @Override
    public void onDragEnd(float velocity) {
        if (currentAnimation == null) {
            startStateOverride = null;
            return;
        }
        boolean isFling = Math.abs(velocity) > minFlingVelocity;
        boolean toEnd = isFling ? velocity * progressMultiplier > 0 : progress > 0.5f;
        SwipeState targetState = toEnd ? toState : startStateOverride;
        float endProgress = toEnd ? 1f : 0f;
        float startProgress = Handlers.clamp(progress, 0f, 1f);
        ValueAnimator anim = currentAnimation.getAnimator();
        anim.setFloatValues(startProgress, endProgress);
        onAnimatorSetup(anim, currentAnimation.durationFor(Math.abs(endProgress - startProgress)), targetState,
                velocity, isFling);
        currentAnimation.setEndAction(() -> onStateTransitionEnd(targetState));
        anim.start();
    }
}
