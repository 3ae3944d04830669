/*
 * Decides whether a touch offset has entered an enabled swipe direction and forwards touch-down,
 * move and pause events to a Listener. The enabled directions are a bitmask set through
 * setDirections, which also updates the inherited rtl flag. The base class supplies touchSlop.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public class EdgeSwipeDetector extends BaseTouchDetector {

    public interface Listener {
        void onMove(PointF point);
        void onPauseChanged(boolean isPaused);
        boolean onTouchDown(PointF point, MotionEvent event);
    }

    private final Listener listener;
    private int directions;

    public EdgeSwipeDetector(@NonNull Context context, @NonNull Listener listener) {
        // Takes both the view configuration and the layout direction from the context.
        this(ViewConfiguration.get(context), listener, Handlers.isRtl(context.getResources()));
    }

    public EdgeSwipeDetector(@NonNull ViewConfiguration viewConfig,
                           @NonNull Listener listener,
                           boolean isRtl) {
        super(viewConfig, isRtl);
        this.listener = listener;
    }

    @Override
    public boolean isInSwipeZone(PointF point) {
        // Bits 1, 2, 4 and 8 enable up, right, down and left. A direction matches once the offset
        // reaches touchSlop along its axis, with up and left needing negative offsets. Until
        // setDirections is called the mask is 0 and nothing matches. Example: directions 6 and
        // point (touchSlop, 0) make right true.
        int directions = this.directions;

        // Check if point is in any of the enabled swipe zones
        boolean up = (directions & 1) > 0 && point.y <= -touchSlop;
        boolean right = (directions & 2) > 0 && point.x >= touchSlop;
        boolean down = (directions & 4) > 0 && point.y >= touchSlop;
        boolean left = (directions & 8) > 0 && point.x <= -touchSlop;
        return up || right || down || left;
    }

    public void setDirections(int directions, boolean isRtl) {
        this.directions = directions;
        this.rtl = isRtl;
    }

    @Override
    public void onTouchDown(PointF position, MotionEvent event) {
        // The boolean returned by the listener is dropped, because this override returns void.
        listener.onTouchDown(position, event);
    }

    @Override
    public void onMove(PointF position) {
        listener.onMove(position);
    }

    @Override
    public void onPauseStateChanged(boolean pause) {
        listener.onPauseChanged(pause);
    }
}
