package unnamed;

import android.view.Window;

/**
 * Implementation of {@link WindowCallback} whose callback does nothing, so subclasses only
 * override what they need.
 */
public abstract class WindowCallbackAdapter implements WindowCallback {

    @Override
    public void onAttachWindow(Window window) {
    }
}
