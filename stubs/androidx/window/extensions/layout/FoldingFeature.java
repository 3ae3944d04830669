// Stands in for the window extensions' androidx.window.extensions.layout.FoldingFeature (device library, not
// served): a fold or hinge of the display, its bounds, type (1 fold, 2 hinge) and state (1 flat, 2 half opened),
// as WindowLayoutConverter reads them.
package androidx.window.extensions.layout;

import android.graphics.Rect;

public class FoldingFeature implements DisplayFeature {
    private final Rect bounds;
    private final int type;
    private final int state;

    public FoldingFeature(Rect bounds, int type, int state) {
        this.bounds = new Rect(bounds);
        this.type = type;
        this.state = state;
    }

    @Override
    public Rect getBounds() {
        return new Rect(bounds);
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
