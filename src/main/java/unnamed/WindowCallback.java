package unnamed;

import android.view.Window;

/** Told when it is attached to a window (WindowCallbackAdapter implements it doing nothing). */
public interface WindowCallback {
    void onAttachWindow(Window window);
}
