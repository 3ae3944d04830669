// Stands in for the window extensions' androidx.window.extensions.layout.DisplayFeature (the device's
// window-extensions library; served by no registry the build reaches): a feature of the display with its bounds.
package androidx.window.extensions.layout;

import android.graphics.Rect;

public interface DisplayFeature {
    Rect getBounds();
}
