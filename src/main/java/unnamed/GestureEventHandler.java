/*
 * Routes each touch event to a swipe-up tracker, which calls back into this handler. When the
 * tracker asks to steal the pointers, the request goes to the input monitor, if one was given.
 * When a gesture finishes, the handler broadcasts the close-system-dialogs intent. A parent may
 * intercept touches only until the tracker has intercepted the touch itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.view.MotionEvent;

public class GestureEventHandler implements InputConsumer, SwipeUpTouchTracker.Listener {
    private final Context context;
    private final SwipeUpTouchTracker gestureDetector;
    private final GestureInputMonitor pilferListener;

    public GestureEventHandler(Context context, final com.android.quickstep.w touchInteractionService, final GestureInputMonitor pilferListener) {
        this.context = context;
        this.pilferListener = pilferListener;
        // Passing this object as the tracker's listener is what routes finished gestures to
        // onGestureFinished.
        this.gestureDetector = new SwipeUpTouchTracker(context, true, touchInteractionService.B(), () -> pilferPointers(), this);
    }

    private void pilferPointers() {
        GestureInputMonitor gestureInputMonitor = this.pilferListener;
        // Without a monitor, a pilfer request from the tracker does nothing.
        if (gestureInputMonitor != null) {
            Logger2.log("Pilfer", "pilferPointers");
            gestureInputMonitor.stealPointers();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public boolean allowInterceptByParent() {
        return !this.gestureDetector.hasInterceptedTouch();
    }

    @Override
    public int getType() {
        return 1024;
    }

    @Override
    public void onMotionEvent(MotionEvent motionEvent) {
        this.gestureDetector.onMotionEvent(motionEvent);
    }

    @Override
    public void onGestureFinished(boolean successful, PointF finalPos) {
        this.context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }
}
