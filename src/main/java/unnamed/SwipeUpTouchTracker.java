/*
 * onMotionEvent takes each event of a touch. A down records the start point, and a move may
 * intercept the touch. An up or cancel measures the velocity, tells the listener when the touch
 * was intercepted or succeeded, and frees the velocity tracker. towardsScreen decides which way
 * counts as away from the bar, picking the axis and sign from the bar's position. reset drops a
 * touch midway, and the next event then starts a fresh tracker.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/** Follows a touch from the navigation bar and tells its listener whether it ended as a swipe away from the bar
 *  (past the touch slop, or flung that way). Once the touch has moved past the slop towards the screen it is
 *  intercepted: the intercept action runs once. */
public class SwipeUpTouchTracker {

    public interface Listener {
        void onGestureFinished(boolean successful, PointF finalVelocity);
    }

    private final float touchSlop;
    private final float minFlingVelocity;
    private final boolean disableHorizontalSwipe;
    private final NavBarPosition navBarPosition;
    private final Runnable onInterceptTouch;
    private final Listener listener;
    private final PointF downPos = new PointF();
    private VelocityTracker velocityTracker;
    private boolean interceptedTouch;

    public SwipeUpTouchTracker(Context context, boolean disableHorizontalSwipe, NavBarPosition navBarPosition,
                               Runnable onInterceptTouch, Listener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // This is in pixels per second, the same unit computeCurrentVelocity(1000) gives below.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.disableHorizontalSwipe = disableHorizontalSwipe;
        this.navBarPosition = navBarPosition;
        this.onInterceptTouch = onInterceptTouch;
        this.listener = listener;
    }

    /** Forgets the touch followed so far. */
    public void reset() {
        interceptedTouch = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public boolean hasInterceptedTouch() {
        return interceptedTouch;
    }

    public void onMotionEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos.set(event.getX(), event.getY());
                interceptedTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Besides the slop, when horizontal swipes are disabled the move may be no more
                // sideways than vertical, unless the bar stands at a side edge. Example with the
                // bar at the bottom and a slop of 24: a down at (200, 1000) and a move to (260,
                // 970) give 30 towards the screen, past the slop. But the move is 60 sideways
                // against 30 along y, so the touch is not intercepted then.
                if (!interceptedTouch && towardsScreen(event.getX() - downPos.x, event.getY() - downPos.y) > touchSlop
                        && (!disableHorizontalSwipe || Math.abs(event.getX() - downPos.x) <= Math.abs(event.getY() - downPos.y)
                        || navBarPosition.isLeftEdge() || navBarPosition.isRightEdge())) {
                    // This is set first, so later moves skip the test and the action runs once per
                    // touch.
                    interceptedTouch = true;
                    if (onInterceptTouch != null) {
                        onInterceptTouch.run();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                PointF velocity = new PointF(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                // A cancel never succeeds. An up succeeds when the touch was intercepted or flung
                // away from the bar faster than the minimum fling velocity.
                boolean successful = event.getActionMasked() == MotionEvent.ACTION_UP && (interceptedTouch
                        || towardsScreen(velocity.x, velocity.y) > minFlingVelocity);
                // An intercepted touch that is cancelled is reported as unsuccessful. A touch that
                // was neither intercepted nor flung fast enough is not reported.
                if (interceptedTouch || successful) {
                    listener.onGestureFinished(successful, velocity);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
    }

    /** The component of a move or velocity pointing away from the navigation bar. */
    private float towardsScreen(float dx, float dy) {
        if (navBarPosition.isRightEdge()) {
            return -dx;
        }
        if (navBarPosition.isLeftEdge()) {
            return dx;
        }
        // With the bar at the bottom, moving up lowers y, so -dy is positive towards the screen.
        // The right edge flips x the same way.
        return -dy;
    }
}
