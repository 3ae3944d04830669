package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.android.launcher3.Launcher;

/** Moves the launcher from its state to another by a vertical swipe: the drag plays the state animation, and the
 *  release settles it into the end state (past half the way, or flung towards it) or back into the start state. */
public abstract class AbstractSwipeTouchController implements TouchController {
    /** The listener each swipe's animation set starts with. */
    protected static final Animator.AnimatorListener EMPTY_ENDLISTENER = new AnimatorListenerAdapter() {
    };

    protected final Launcher launcher;
    protected WorkspaceAnimationType currentState;
    protected WorkspaceAnimationType startState;
    protected WorkspaceAnimationType endState;
    protected AnimationSetController animationController;
    protected SwipeHandler swipeHandler = new SwipeHandler();
    private final float touchSlop;
    private final float minFlingVelocity;
    private VelocityTracker velocityTracker;
    private boolean noIntercept;
    private boolean dragging;
    private boolean noSwipe;
    private float downX;
    private float downY;
    private float progressMultiplier;

    protected AbstractSwipeTouchController(Launcher launcher) {
        this.launcher = launcher;
        ViewConfiguration configuration = ViewConfiguration.get(launcher);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() / 1000f;
    }

    /** Whether a touch that starts with this event may become a swipe: not while a floating view is open. */
    public boolean canInterceptTouch(MotionEvent event) {
        return com.android.launcher3.a.U(launcher) == null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            noIntercept = !canInterceptTouch(event);
        }
        if (noIntercept) {
            return false;
        }
        onTouchEvent(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
            noSwipe = false;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            velocityTracker = VelocityTracker.obtain();
        }
        if (velocityTracker == null) {
            return false;
        }
        velocityTracker.addMovement(event);
        float displacement = event.getY() - downY;
        float orthogonalDisplacement = event.getX() - downX;
        if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging && !noSwipe && Math.abs(displacement) > touchSlop
                    && Math.abs(displacement) > Math.abs(orthogonalDisplacement)) {
                onDragStart(true, displacement);
                // a swipe that leads to no other state is left to the views below
                dragging = animationController != null;
                noSwipe = !dragging;
            }
            if (dragging) {
                onDrag(displacement, orthogonalDisplacement, event);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                velocityTracker.computeCurrentVelocity(1);
                onDragEnd(action == MotionEvent.ACTION_UP ? velocityTracker.getYVelocity() : 0f);
            }
            dragging = false;
            velocityTracker.recycle();
            velocityTracker = null;
        }
        return true;
    }

    @Override
    public void onReset() {
        finishSwipe();
    }

    /** Sets how fast the release settles: a flung swipe settles faster. */
    public void applySwipeFactor(boolean boosted) {
        swipeHandler.setAnimationProgress(1f);
    }

    /** Starts a swipe from the launcher's state towards the state the swipe's direction leads to. */
    public void onDragStart(boolean start, float startDisplacement) {
        currentState = launcher.getStateManager().getState();
        startState = currentState;
        endState = getTargetState(startState, startDisplacement < 0);
        swipeHandler = new SwipeHandler();
        applySwipeFactor(false);
        animationController = null;
        if (endState != startState) {
            progressMultiplier = getProgressMultiplier();
            animationController = launcher.getStateManager()
                    .createAnimationToNewState(endState, (long) Math.abs(2f / progressMultiplier));
            animationController.getAnimatorSet().addListener(EMPTY_ENDLISTENER);
            animationController.dispatchStart();
        }
    }

    /** The state a swipe from the state leads to: up keeps the state, down goes back to the rest state. */
    public WorkspaceAnimationType getTargetState(WorkspaceAnimationType fromState, boolean forward) {
        return forward ? fromState : launcher.getStateManager().getRestState();
    }

    /** The progress a pixel of the drag makes: downward (positive) drags go forward, half the screen all the way. */
    public float getProgressMultiplier() {
        return 2f / launcher.getDeviceProfile().height;
    }

    public boolean onDrag(float displacement, float orthogonalDisplacement, MotionEvent event) {
        if (animationController == null) {
            return false;
        }
        updateProgress(displacement * progressMultiplier);
        return true;
    }

    public void updateProgress(float fraction) {
        if (animationController != null) {
            animationController.setProgress(fraction);
        }
    }

    /** Settles the swipe: the velocity is in pixels per millisecond. */
    public void onDragEnd(float velocity) {
        if (animationController == null) {
            return;
        }
        boolean isFling = Math.abs(velocity) > minFlingVelocity;
        applySwipeFactor(isFling);
        float progress = animationController.getProgress();
        boolean toEnd = isFling ? velocity * progressMultiplier > 0 : progress > 0.5f;
        WorkspaceAnimationType targetState = toEnd ? endState : startState;
        float endProgress = toEnd ? 1f : 0f;
        long duration = (long) (animationController.durationFor(Math.abs(endProgress - progress))
                / swipeHandler.getAnimationProgress());
        ValueAnimator animator = animationController.getAnimator();
        animator.setFloatValues(Handlers.clamp(progress, 0f, 1f), endProgress);
        configureSettleAnimation(animator, duration, targetState, velocity, isFling);
        animationController.setEndAction(() -> setState(targetState));
        animator.start();
    }

    public void configureSettleAnimation(ValueAnimator animator, long duration, WorkspaceAnimationType targetState,
                                         float velocity, boolean isFling) {
        animator.setDuration(duration);
        animator.setInterpolator(isFling ? Interpolators.DECELERATE_2 : Interpolators.DECELERATE);
    }

    /** Ends the swipe in the state. */
    protected void setState(WorkspaceAnimationType state) {
        launcher.getStateManager().goToState(state);
        finishSwipe();
    }

    /** Drops the swipe's animation; the swipe is over. */
    protected void finishSwipe() {
        animationController = null;
        swipeHandler.finish();
    }
}
