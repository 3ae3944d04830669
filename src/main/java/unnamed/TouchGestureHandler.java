package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/** Watches a drag for a pause: once the finger, having moved, slows below a small speed while the handler is
 *  not held back, the handler turns active and runs its pending action (once a drag). */
public class TouchGestureHandler {
    /** The speed, in dp per millisecond, below which the finger counts as paused. */
    private static final float PAUSE_SPEED_DP_PER_MS = 0.1f;

    private final float pauseSpeed;
    private Runnable pendingAction;
    private boolean holdBack;
    private boolean active;
    private boolean moved;
    private float lastY;
    private long lastTime = -1;

    public TouchGestureHandler(Context context) {
        pauseSpeed = PAUSE_SPEED_DP_PER_MS * context.getResources().getDisplayMetrics().density;
    }

    public void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    /** While set, no pause is taken (the swipe is not one that may pause, or has not moved far enough yet). */
    public void setEnabled(boolean holdBack) {
        this.holdBack = holdBack;
    }

    /** Whether the drag has paused. */
    public boolean isActive() {
        return active;
    }

    public void reset() {
        pendingAction = null;
        active = false;
        moved = false;
        lastTime = -1;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            addMovement(event, 0);
        } else {
            lastY = event.getY();
            lastTime = event.getEventTime();
        }
    }

    /** Takes a move of the pointer at the index. */
    public void addMovement(MotionEvent event, int pointerIndex) {
        long time = event.getEventTime();
        float y = event.getY(pointerIndex);
        if (lastTime >= 0 && time > lastTime) {
            float speed = Math.abs(y - lastY) / (time - lastTime);
            if (speed >= pauseSpeed) {
                moved = true;
            } else if (moved && !holdBack && !active) {
                active = true;
                if (pendingAction != null) {
                    pendingAction.run();
                }
            }
        }
        lastY = y;
        lastTime = time;
    }
}
