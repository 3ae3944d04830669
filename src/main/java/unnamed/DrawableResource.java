/*
 * Glide resource that wraps a Drawable and is sized from its intrinsic dimensions. wrap returns
 * null for a null drawable.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
    public static Resource wrap(Drawable drawable) {
        if (drawable != null) return new DrawableResource(drawable);
        return null;
    }

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    /**
     * For example, 100x50 gives 20000. A drawable with no intrinsic size reports -1, so -1x50
     * gives -200, which the clamp raises to 1.
     */
    @Override
    public int getSize() {
        // 4 bytes per pixel, never less than 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
