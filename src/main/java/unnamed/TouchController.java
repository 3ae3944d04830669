package unnamed;

import android.view.MotionEvent;

/** Takes touches of a launcher screen: first asked whether it intercepts them, then handed them. */
public interface TouchController {
    boolean onInterceptTouchEvent(MotionEvent event);

    boolean onTouchEvent(MotionEvent event);

    void onReset();
}
