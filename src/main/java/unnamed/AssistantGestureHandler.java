/*
 * Detects a diagonal upward drag and, when it runs far enough and long enough or ends in a fast
 * enough fling inside the same angle band, calls launchAssistant. onTouchEvent follows one
 * pointer. Past touch slop it checks the drag direction and either calls setActive or sets state
 * to 2 to stop tracking. While dragging it turns distance and elapsed time into a progress value
 * for updateProgress. Every event also goes to the fling listener and, unless state is 1, to the
 * delegate. A release without a launch animates the reported progress back to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.function.Consumer;

public class AssistantGestureHandler extends DelegateTouchHandler {
    /**
     * Distance fraction times time fraction, between 0 and 1. A fling sets it to 1. It is the
     * start value of the release animation.
     */
    private float progress;
    private final Context context;
    private final int cornerDegThreshold;
    private com.android.quickstep.d controller;
    /**
     * Measured from dragStartPoint, not downPoint, so the touch-slop travel before the drag
     * started does not count.
     */
    private float dragDistance;
    private final float dragThreshold;
    private final float flingThreshold;
    private final Consumer<MotionEvent> gestureListener;
    private final long minTimeThreshold;
    /**
     * Elapsed drag time divided by minTimeThreshold, clamped to 1. It is reset to zero on each
     * ACTION_DOWN.
     */
    private float timeFraction;
    /**
     * Kept squared so the slop test in onTouchEvent can compare against a squared distance without
     * a square root.
     */
    private final float touchSlopSquared;
    private long dragStartTime;
    private final PointF downPoint = new PointF();
    private final PointF currentPoint = new PointF();
    private final PointF dragStartPoint = new PointF();
    private int activePointerId = -1;
    private boolean dragStarted = false;
    /**
     * Set only in launchAssistant and never cleared, so after one launch this handler stops
     * reporting progress, ignores flings and skips the release animation.
     */
    private boolean assistantTriggered = false;

    public class FlingListener extends GestureDetector.SimpleOnGestureListener {
        private FlingListener() {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            // Negating the y velocity makes an upward fling give a positive angle. For example,
            // velocity (-1000, -1000) gives atan2(1000, -1000) = 135 degrees, which folds to 45.
            // dragDistance is the value left by the last ACTION_MOVE.
            if (isWithinAngleThreshold(f, -f2) && dragDistance >= flingThreshold && !assistantTriggered) {
                if (state != 2) {
                    progress = 1.0F;
                    // Passes the fling speed, for example velocity (300, -400) gives 500.
                    com.android.quickstep.e0.s0.c(context).j((float) Math.sqrt(f * f + f2 * f2));
                    launchAssistant();
                }
            }
            return true;
        }
    }

    public AssistantGestureHandler(Context context, com.android.quickstep.l lVar, InputConsumer touchConsumer, GestureInputMonitor gestureInputMonitor, com.android.quickstep.w wVar, MotionEvent motionEvent) {
        super(touchConsumer, gestureInputMonitor);
        Resources resources = context.getResources();
        this.context = context;
        this.dragThreshold = resources.getDimension(DimenIds2.gestures_assistant_drag_threshold);
        this.flingThreshold = resources.getDimension(DimenIds2.gestures_assistant_fling_threshold);
        this.minTimeThreshold = resources.getInteger(IntegerIds.assistant_gesture_min_time_threshold);
        this.cornerDegThreshold = resources.getInteger(IntegerIds.assistant_gesture_corner_deg_threshold);
        float scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.touchSlopSquared = scaledTouchSlop * scaledTouchSlop;
        this.controller = lVar.d();
        // If wVar.G() or wVar.O(motionEvent) is true, the listener is a no-op and flings are never
        // seen. Otherwise each event goes to a GestureDetector wired to FlingListener.
        this.gestureListener = (wVar.G() || wVar.O(motionEvent)) ? ignored -> {} : new GestureDetector(context, new FlingListener())::onTouchEvent;
    }

    // True when the direction lies between the corner threshold angle and 90 degrees
    private boolean isWithinAngleThreshold(float f, float f2) {
        // atan2 gives -180 to 180 degrees. Downward motion gives a negative angle, which fails the
        // lower bound unless cornerDegThreshold is negative.
        float angle = (float) Math.toDegrees(Math.atan2(f2, f));
        // Folds leftward directions onto rightward ones, so 120 degrees becomes 60 and both upper
        // corners share one band. Exactly 90 degrees is rejected by the strict upper bound.
        if (angle > 90.0F) {
            angle = 180.0F - angle;
        }
        return angle > cornerDegThreshold && angle < 90.0F;
    }

    private void launchAssistant() {
        com.android.launcher3.d activity = controller.l();
        if (activity != null) {
            activity.D0().performHapticFeedback(13, 1);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("triggered_by", 83);
        bundle.putInt("invocation_type", 1);
        com.android.quickstep.e0.s0.c(context).o(bundle);
        // Blocks any further launch from either updateProgress or the fling path.
        assistantTriggered = true;
    }

    private void updateProgress() {
        if (!assistantTriggered) {
            // Worked example with dragThreshold 200, dragDistance 100 and timeFraction 0.5:
            // distanceFraction is 0.5 and progress is 0.25.
            float distanceFraction = Math.min(dragDistance * 1.0F / dragThreshold, 1.0F);
            float timeFraction = this.timeFraction;
            progress = distanceFraction * timeFraction;
            // Launches only when both the distance and the time thresholds are met. In that case
            // it sends j(0) instead of the progress value.
            if (dragDistance >= dragThreshold && timeFraction >= 1.0F) {
                com.android.quickstep.e0.s0.c(context).j(0.0F);
                launchAssistant();
                return;
            }
            com.android.quickstep.e0.s0.c(context).D0(progress);
        }
    }

    @Override
    public int getType() {
        // Adds bit 8 to whatever type the delegate reports.
        return delegate.getType() | 8;
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // dragStarted is not reset here. It is cleared on ACTION_UP and ACTION_CANCEL.
                activePointerId = motionEvent.getPointerId(0);
                downPoint.set(motionEvent.getX(), motionEvent.getY());
                currentPoint.set(downPoint);
                timeFraction = 0.0F;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Once tracking has stopped, moves are skipped here but still reach the fling
                // listener and the delegate below.
                if (state == 2) {
                    break;
                }
                // If the delegate refuses interception, this handler stops tracking for the rest
                // of the gesture.
                if (!delegate.allowInterceptByParent()) {
                    state = 2;
                    break;
                }
                int pointerIndex = motionEvent.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                currentPoint.set(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex));
                if (!dragStarted) {
                    // Start the drag once the pointer has moved past the touch slop
                    if (Handlers.squaredHypot(currentPoint.x - downPoint.x, currentPoint.y - downPoint.y) > touchSlopSquared) {
                        dragStarted = true;
                        dragStartPoint.set(currentPoint.x, currentPoint.y);
                        dragStartTime = SystemClock.uptimeMillis();
                        // Down minus current gives upward motion a positive y, the same convention
                        // the fling check uses.
                        if (isWithinAngleThreshold(downPoint.x - currentPoint.x, downPoint.y - currentPoint.y)) {
                            setActive(motionEvent);
                        } else {
                            state = 2;
                        }
                    }
                    break;
                }
                // hypot is never negative, so this block runs on every move after the drag has
                // started.
                if ((dragDistance = (float) Math.hypot(currentPoint.x - dragStartPoint.x, currentPoint.y - dragStartPoint.y)) >= 0.0F) {
                    // Worked example with minTimeThreshold 200 ms and 100 ms since dragStartTime:
                    // timeFraction is 0.5.
                    timeFraction = Math.min((SystemClock.uptimeMillis() - dragStartTime) * 1.0F / minTimeThreshold, 1.0F);
                    updateProgress();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No animation runs after stopping or after a launch.
                if (state != 2 && !assistantTriggered) {
                    // Animate the assistant progress back to zero
                    ValueAnimator animator = ValueAnimator.ofFloat(progress, 0.0F).setDuration(300L);
                    animator.addUpdateListener(valueAnimator -> {
                        float animatedValue = (Float) valueAnimator.getAnimatedValue();
                        com.android.quickstep.e0.s0.c(context).D0(animatedValue);
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Sends a final zero in case the animation ends before its last update
                            // reaches zero.
                            com.android.quickstep.e0.s0.c(context).D0(0.0F);
                        }
                    });
                    animator.setInterpolator(AnimationInterpolators.RELEASE);
                    animator.start();
                }
                dragStarted = false;
                // State is reset before the event reaches the fling listener at the end of this
                // method, so an onFling raised for this ACTION_UP sees state 0. dragDistance is
                // not reset.
                state = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger stops tracking unless state is already 1.
                if (state != 1) {
                    state = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int actionIndex = motionEvent.getActionIndex();
                if (motionEvent.getPointerId(actionIndex) == activePointerId) {
                    // Hand tracking over to the remaining pointer, keeping the drag offset
                    int newIndex = actionIndex == 0 ? 1 : 0;
                    downPoint.set(motionEvent.getX(newIndex) - (currentPoint.x - downPoint.x),
                            motionEvent.getY(newIndex) - (currentPoint.y - downPoint.y));
                    currentPoint.set(motionEvent.getX(newIndex), motionEvent.getY(newIndex));
                    activePointerId = motionEvent.getPointerId(newIndex);
                }
                break;
            }
            default:
                break;
        }
        gestureListener.accept(motionEvent);
        // When state is 1 the delegate no longer receives events.
        if (state != 1) {
            delegate.onMotionEvent(motionEvent);
        }
    }
}
