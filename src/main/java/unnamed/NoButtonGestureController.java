/*
 * In no-button navigation mode, this controller sends edge-flagged touches to a
 * SwipeUpTouchTracker and starts home on the recents view when the tracker reports a finished
 * gesture. In any other mode the tracker is null, so both touch methods return false.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.android.quickstep.RecentsActivity;
import com.android.quickstep.SysNavigationMode;
import com.android.quickstep.fallback.FallbackRecentsView;

/**
 * Handles the swipe up gesture on the recents activity in no-button navigation mode.
 */
public class NoButtonGestureController implements TouchController, SwipeUpTouchTracker.Listener {
    private final RecentsActivity recentsActivity;

    @Nullable
    private final SwipeUpTouchTracker gestureHandler;

    public NoButtonGestureController(RecentsActivity recentsActivity) {
        this.recentsActivity = recentsActivity;

        SysNavigationMode.Mode navigationMode = SysNavigationMode.getMode(recentsActivity);

        if (navigationMode == SysNavigationMode.Mode.NO_BUTTON) {
            var displayInfo = com.android.launcher3.util.a.h0.c(recentsActivity).g();
            var settings = new NavBarPosition(navigationMode, displayInfo);
            // This listener receives onGestureFinished.
            gestureHandler = new SwipeUpTouchTracker(recentsActivity, true, settings, null,
                    this);
        } else {
            gestureHandler = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event is consumed whenever a tracker exists.
        if (gestureHandler != null) {
            gestureHandler.onMotionEvent(ev);
            return true;
        }

        return false;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onGestureFinished(boolean wasFling, PointF velocity) {
        ((FallbackRecentsView) recentsActivity.getOverviewPanel()).startHome();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only events with bit 0x100 set in their edge flags are considered.
        if ((ev.getEdgeFlags() & 0x100) != 0 && gestureHandler != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Resetting on ACTION_DOWN makes each gesture start from a clean tracker state.
                gestureHandler.reset();
            }

            onTouchEvent(ev);
            // Interception is claimed only once the tracker decides it owns the gesture.
            return gestureHandler.hasInterceptedTouch();
        } else {
            return false;
        }
    }
}
