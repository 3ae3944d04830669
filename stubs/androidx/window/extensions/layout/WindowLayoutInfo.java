// Stands in for the window extensions' androidx.window.extensions.layout.WindowLayoutInfo (device library, not
// served): the display features of a window.
package androidx.window.extensions.layout;

import java.util.ArrayList;
import java.util.List;

public class WindowLayoutInfo {
    private final List<DisplayFeature> displayFeatures;

    public WindowLayoutInfo(List<DisplayFeature> displayFeatures) {
        this.displayFeatures = new ArrayList<>(displayFeatures);
    }

    public List<DisplayFeature> getDisplayFeatures() {
        return displayFeatures;
    }
}
