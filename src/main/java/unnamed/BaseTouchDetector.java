/*
 * Turns a raw touch stream into one drag at a time. ACTION_DOWN records the start point and resets
 * the drag. Each move measures its displacement from that point, and the first move the subclass
 * places in its swipe zone starts the drag with onPauseStateChanged(false). From then on every
 * move goes to onMove until up or cancel ends the drag with onPauseStateChanged(true). The return
 * value of onTouchEvent tells the caller whether a drag is under way.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Follows a touch from its down point and hands the displacement to its subclass: the down, each move once the
 * displacement enters the subclass's swipe zone, and whether the swipe has paused (lifted or cancelled).
 */
public abstract class BaseTouchDetector {
    /**
     * Read from ViewConfiguration in pixels already scaled for the display, and left to
     * subclasses.
     */
    protected final float touchSlop;
    protected boolean rtl;

    /**
     * These point objects are reused, and subclasses receive these same instances, so their values
     * change on the next event and must be copied to be kept.
     */
    private final PointF downPos = new PointF();
    private final PointF displacement = new PointF();
    private boolean dragging;

    protected BaseTouchDetector(ViewConfiguration config, boolean isRtl) {
        this.touchSlop = config.getScaledTouchSlop();
        this.rtl = isRtl;
    }

    public abstract boolean isInSwipeZone(PointF displacement);

    public abstract void onTouchDown(PointF position, MotionEvent event);

    public abstract void onMove(PointF displacement);

    public abstract void onPauseStateChanged(boolean paused);

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos.set(event.getX(), event.getY());
                // A new gesture always starts undragged, even when the last one ended with neither
                // up nor cancel; in that case no paused callback is sent.
                dragging = false;
                onTouchDown(downPos, event);
                break;
            case MotionEvent.ACTION_MOVE:
                displacement.set(event.getX() - downPos.x, event.getY() - downPos.y);
                // The zone is tested only until the drag starts. For example, a displacement of
                // (3,0) outside the zone is ignored, (20,0) inside it starts the drag, and a later
                // (2,0) still reaches onMove.
                if (!dragging && isInSwipeZone(displacement)) {
                    dragging = true;
                    onPauseStateChanged(false);
                }
                if (dragging) {
                    onMove(displacement);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel that ends no drag sends no callback.
                if (dragging) {
                    dragging = false;
                    onPauseStateChanged(true);
                }
                break;
            default:
                break;
        }
        // True from the move that started the drag until up or cancel, and false after a down.
        return dragging;
    }
}
