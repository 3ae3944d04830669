/*
 * Watches each gesture ahead of a delegate input consumer, which receives every event unless state
 * is 1, and decides whether the gesture counts as a one-handed drag. Once the finger passes the
 * slop, a downward swipe while deviceState.S() is false, or an upward swipe while it is true,
 * calls setActive. The drag counts as one-handed only if the current point lies in the bottom
 * gesture band. Any other direction sets state 2, which stops further checks until resetState runs
 * on UP or CANCEL. On UP, handleDragRelease or handleHoldRelease makes the matching call on
 * com.android.quickstep.e0.s0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

public class OneHandedDragTouchHandler extends DelegateTouchHandler {
    private final com.android.quickstep.w deviceState;
    private final Context context;
    private final float minSwipeDistance;
    private final float dragThreshold;
    private final int navBarGestureHeight;
    private boolean isOneHandedDrag;
    private boolean isDragging;
    private final PointF downPoint = new PointF();
    private final PointF currentPoint = new PointF();
    private final Point displaySize;

    public OneHandedDragTouchHandler(Context context, com.android.quickstep.w deviceState, InputConsumer delegate, GestureInputMonitor trackpadMonitor) {
        super(delegate, trackpadMonitor);
        this.context = context;
        this.deviceState = deviceState;
        dragThreshold = context.getResources().getDimensionPixelSize(DimenIds2.gestures_onehanded_drag_threshold);
        // Compared against Handlers.squaredHypot of the offset from downPoint, whereas
        // dragThreshold is compared against the plain Math.hypot distance.
        minSwipeDistance = Handlers.squaredTouchSlop(context);
        displaySize = com.android.launcher3.util.a.h0.c(context).g().h_3;

        // Height of the band at the bottom of the display that isInNavBarRegion tests against.
        navBarGestureHeight = SystemResources.getDimenByName("navigation_bar_gesture_height", context.getResources());
    }


    /**
     * Returns both flags and state to their starting values so the next gesture starts fresh.
     */
    private void resetState() {
        isOneHandedDrag = false;
        this.state = 0;
        isDragging = false;
    }

    private boolean isInNavBarRegion(PointF point) {
        // For example, with displaySize.y 2400 and a band of 48, a point qualifies only when y is
        // above 2352 and deviceState.K() is true.
        int navBarTopThreshold = displaySize.y - navBarGestureHeight;
        return deviceState.K() && point.y > navBarTopThreshold;
    }

    private boolean isSwipingUp(float dx, float dy) {
        // Callers pass downPoint minus currentPoint, so a positive dy means the finger moved up
        // the screen; moving from (100,600) to (100,500) gives atan2(100,0) = 90 degrees, which is
        // within 60 degrees of vertical.
        float angleDegrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        return angleDegrees > 30 && angleDegrees < 150;
    }

    private boolean isSwipingDown(float dx, float dy) {
        float angleDegrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Moving from (100,500) to (100,600) gives dy -100 and atan2 -90 degrees, which counts as
        // a downward swipe.
        return angleDegrees > -150 && angleDegrees < -30;
    }

    private void handleDragRelease() {
        // deviceState.X() takes precedence; when X() is false and S() is true, nothing is called.
        if (deviceState.X()) {
            com.android.quickstep.e0.s0.c(context).G();
        } else if (!deviceState.S()) {
            com.android.quickstep.e0.s0.c(context).S0();
        }
    }

    private void handleHoldRelease() {
        if (deviceState.T() && deviceState.S()) {
            com.android.quickstep.e0.s0.c(context).U0();
        }
    }

    @Override
    public int getType() {
        // ORs bit 0x0800 onto the delegate's type, keeping all of the delegate's own bits.
        return this.delegate.getType() | 0x0800;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(event.getX(), event.getY());
                // Both points start at the down position, so an UP with no MOVE sees equal y
                // values.
                currentPoint.set(downPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                // State 2 means this handler has given up on the gesture, so later MOVEs neither
                // update currentPoint nor run checks.
                if (this.state != 2) {
                    if (!this.delegate.allowInterceptByParent()) {
                        this.state = 2;
                        break;
                    }
                    currentPoint.set(event.getX(), event.getY());
                    if (!isOneHandedDrag) {
                        // Nothing is decided until the finger leaves the slop; after that, the
                        // direction is checked only once, because either setActive runs or state
                        // becomes 2.
                        if (Handlers.squaredHypot(currentPoint.x - downPoint.x, currentPoint.y - downPoint.y) > minSwipeDistance) {
                            if (!deviceState.S() &&
                                    isSwipingDown(downPoint.x - currentPoint.x, downPoint.y - currentPoint.y)) {
                                // setActive runs whether or not the point is in the band; only
                                // isOneHandedDrag depends on it.
                                isOneHandedDrag = isInNavBarRegion(currentPoint);
                                setActive(event);
                                break;
                            }
                            if (deviceState.S() && isSwipingUp(downPoint.x - currentPoint.x, downPoint.y - currentPoint.y)) {
                                isOneHandedDrag = isInNavBarRegion(currentPoint);
                                setActive(event);
                            } else {
                                this.state = 2;
                            }

                        }
                        break;
                    }
                    // Reached only after isOneHandedDrag is set; isDragging stays true until
                    // resetState.
                    if ((float) Math.hypot(currentPoint.x - downPoint.x, currentPoint.y - downPoint.y) > dragThreshold && isOneHandedDrag) {
                        isDragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A y value greater than or equal to the start means the finger ended at or below
                // where it went down, since screen y grows downward.
                if (currentPoint.y >= downPoint.y && isOneHandedDrag) {
                    handleDragRelease();
                } else if (isDragging) {
                    handleHoldRelease();
                }
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;
        }
        if (this.state != 1) {
            // Every event, including the UP that triggered a release call, reaches the delegate
            // unless state is 1.
            this.delegate.onMotionEvent(event);
        }
    }
}
