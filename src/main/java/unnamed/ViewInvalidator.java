package unnamed;

import android.view.Choreographer;
import android.view.View;

import java.util.function.LongConsumer;

/** Hands the next frame's time to a callback once a view attached to a window is invalidated (ViewPreDrawHelper). */
public class ViewInvalidator {
    private final View view;

    public ViewInvalidator(View view) {
        this.view = view;
    }

    public boolean isValid() {
        return view.isAttachedToWindow();
    }

    public View getView() {
        return view;
    }

    public void setCallback(LongConsumer callback) {
        Choreographer.getInstance().postFrameCallback(callback::accept);
    }
}
