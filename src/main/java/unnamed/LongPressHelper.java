/*
 * Detects a long press from a view's touch stream by posting a delayed runnable on the view when
 * the finger goes down. Leaving the slop area, lifting the finger or a cancel removes the
 * runnable. A stylus pressed with its secondary button fires at once. When a press fires, it calls
 * the listener if one is given and otherwise the view's own performLongClick.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class LongPressHelper {

    private final float touchSlop;
    private final View view;
    private final View.OnLongClickListener longClickListener;

    private Runnable pendingLongPress;
    /**
     * Fraction of the system long-press timeout; with 0.75, a 500 ms timeout becomes a 375 ms
     * delay.
     */
    private float timeoutScale = 0.75f;
    private boolean longPressTriggered;

    public LongPressHelper(View view) {
        this(view, null);
    }

    public LongPressHelper(View view, View.OnLongClickListener listener) {
        this.view = view;
        this.longClickListener = listener;
        ViewConfiguration config = ViewConfiguration.get(view.getContext());
        this.touchSlop = config.getScaledTouchSlop();
    }

    private void cancelPendingLongPress() {
        if (pendingLongPress != null) {
            view.removeCallbacks(pendingLongPress);
            pendingLongPress = null;
        }
    }

    private static boolean isStylusSecondaryPress(MotionEvent ev) {
        // Checks the first pointer for MotionEvent.TOOL_TYPE_STYLUS (2) while
        // MotionEvent.BUTTON_SECONDARY (2) is held.
        return ev.getToolType(0) == 2 && ev.isButtonPressed(2);
    }

    private void schedulePendingLongPress() {
        // Clears the triggered flag so each new press can fire; the existing runnable object is
        // reused if present.
        longPressTriggered = false;
        if (pendingLongPress == null) {
            pendingLongPress = () -> performLongPress();
        }
        view.postDelayed(pendingLongPress, (long) (ViewConfiguration.getLongPressTimeout() * timeoutScale));
    }

    private void performLongPress() {
        // Fires only while the view is attached and its window has focus; with no listener, it
        // also requires the view not to be pressed.
        if (view.getParent() != null && view.hasWindowFocus()) {
            if (!view.isPressed() || longClickListener != null) {
                if (!longPressTriggered) {
                    boolean handled;
                    if (longClickListener != null) {
                        handled = longClickListener.onLongClick(view);
                    } else {
                        handled = view.performLongClick();
                    }
                    if (handled) {
                        view.setPressed(false);
                        longPressTriggered = true;
                    }
                    // The pending runnable is dropped whether or not the press was handled, so
                    // later stylus MOVE checks, which need it non-null, cannot fire twice.
                    cancelPendingLongPress();
                }
            }
        }
    }


    public void cancel() {
        longPressTriggered = false;
        cancelPendingLongPress();
    }

    public boolean isLongPressTriggered() {
        return longPressTriggered;
    }

    public void onMotionEvent(MotionEvent event) {
        // getAction is unmasked, so any action other than the four handled here returns with no
        // change.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        boolean inside = Handlers.isPointInView(view, event.getX(), event.getY(), touchSlop);
                        if (!inside) {
                            cancel();
                            return;
                        }
                        if (pendingLongPress != null && isStylusSecondaryPress(event)) {
                            performLongPress();
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            // UP and CANCEL both clear longPressTriggered, so callers must read
            // isLongPressTriggered before passing the UP event in.
            cancel();
            return;
        }
        // Cancelling first removes any earlier callback before a fresh one is posted.
        cancel();
        schedulePendingLongPress();
        if (isStylusSecondaryPress(event)) {
            performLongPress();
        }
    }

    public void setTimeoutScale(float scale) {
        this.timeoutScale = scale;
    }
}
