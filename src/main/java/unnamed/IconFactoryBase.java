package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Makes the picture a dragged view shows under the finger (Launcher3's DragPreviewProvider under the project
 * name): the drawable, and where it goes over the launcher with what scale.
 */
public abstract class IconFactoryBase {
    /** The padding around the picture, in pixels. */
    protected static final int PREVIEW_PADDING = 2;

    protected final View view;
    protected final int shadowPadding;

    protected IconFactoryBase(View view) {
        this.view = view;
        this.shadowPadding = PREVIEW_PADDING;
    }

    /** The picture of the view. */
    public abstract Drawable createIcon();

    /** Moves the position (the view's place over the launcher) to where the picture goes; returns its scale. */
    public abstract float applyOffset(Drawable icon, int[] position);

    /** The drawable's bounds moved to (0, 0), or its own size when it has no bounds yet. */
    public static Rect getDrawableBounds(Drawable drawable) {
        Rect bounds = drawable.copyBounds();
        if (bounds.isEmpty()) {
            bounds.set(0, 0, Math.max(drawable.getIntrinsicWidth(), 0), Math.max(drawable.getIntrinsicHeight(), 0));
        } else {
            bounds.offsetTo(0, 0);
        }
        return bounds;
    }
}
