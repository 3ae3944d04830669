package unnamed;

import android.view.MotionEvent;

/** Takes the touches of a system gesture (the overview's input consumers). */
public interface InputConsumer {
    void onCancel();

    boolean allowInterceptByParent();

    /** The consumer's type bits. */
    int getType();

    void onMotionEvent(MotionEvent event);
}
