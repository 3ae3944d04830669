package unnamed;

import android.graphics.Rect;

/** How a task's snapshot was taken: the rotation it was taken in, its insets and its window mode. */
public class ThumbnailInfo {
    public int rotation;
    public final Rect insets = new Rect();
    public int mode;
}
