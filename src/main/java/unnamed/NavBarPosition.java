package unnamed;

import android.view.Surface;

/** Where the navigation bar lies for a display rotation: at the bottom, or on the right or left edge when the
 *  display is turned. */
public class NavBarPosition {
    private final int rotation;

    public NavBarPosition(int rotation) {
        this.rotation = rotation;
    }

    /** The position in the navigation mode on the display (its rotation). */
    public NavBarPosition(com.android.quickstep.SysNavigationMode.Mode mode, com.android.launcher3.util.a.b info) {
        this(info.c);
    }

    public boolean isRightEdge() {
        return rotation == Surface.ROTATION_90;
    }

    public boolean isLeftEdge() {
        return rotation == Surface.ROTATION_270;
    }
}
