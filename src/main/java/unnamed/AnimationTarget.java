package unnamed;

import android.graphics.Rect;

/** A window that an app animation moves: its bounds on the screen and its insets. */
public class AnimationTarget {
    public final Rect bounds = new Rect();
    public final Rect insets = new Rect();
}
