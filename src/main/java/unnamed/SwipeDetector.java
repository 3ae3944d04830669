/*
 * Each call to i takes one event. A down records the start position and replaces the velocity
 * tracker. A move reports its displacement once it has passed the slop. An up or cancel reads the
 * velocity, frees the tracker and ends the drag. A null tracker means no gesture is open, so
 * events before the first down, or after an up, are ignored until the next down.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/** Follows a gesture along one axis: once it moves past the touch slop along that axis it is a drag, reported to
 *  the listener with its displacement, and its release with the velocity (pixels per millisecond). */
public class SwipeDetector {

    public interface Listener {
        void onDragStart();

        void onDrag(float displacement);

        void onDragEnd(float velocity);
    }

    private final SwipeDirection direction;
    private final Listener listener;
    private final float touchSlop;
    private VelocityTracker velocityTracker;
    private float downPosition;
    private boolean dragging;

    public SwipeDetector(Context context, SwipeDirection direction, Listener listener) {
        this.direction = direction;
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isDragging() {
        return dragging;
    }

    private float position(MotionEvent event) {
        return direction.horizontal ? event.getX() : event.getY();
    }

    /** Takes an event of the gesture (onTouchEvent); whether the gesture is a drag. */
    public boolean i(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downPosition = position(event);
            dragging = false;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            velocityTracker = VelocityTracker.obtain();
        }
        // No down has come since the last up or cancel, so there is no gesture to follow.
        if (velocityTracker == null) {
            return false;
        }
        velocityTracker.addMovement(event);
        // The displacement is signed and measured from the down position. For example, a down at
        // y=100 and a move to y=130 give 30, which starts a drag under a slop of 24.
        float displacement = position(event) - downPosition;
        if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging && Math.abs(displacement) > touchSlop) {
                dragging = true;
                listener.onDragStart();
            }
            // Once dragging, every move is reported, even one that comes back inside the slop.
            if (dragging) {
                listener.onDrag(displacement);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean wasDragging = dragging;
            dragging = false;
            velocityTracker.computeCurrentVelocity(1);
            float velocity = direction.horizontal ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
            if (wasDragging) {
                // A cancel ends the drag with velocity 0, so it carries no fling.
                listener.onDragEnd(action == MotionEvent.ACTION_UP ? velocity : 0f);
            }
            // wasDragging is returned because dragging has already been cleared above.
            return wasDragging;
        }
        return dragging;
    }
}
