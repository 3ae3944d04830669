package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/**
 * A drawable as a bitmap resource for DrawableTransformation2 (Glide's DrawableToBitmapConverter is package-private):
 * a bitmap drawable's own bitmap (never put back in the pool), or a non-animated drawable drawn into a pooled bitmap
 * of the target size (its own size for Target.SIZE_ORIGINAL); null when it can't be converted.
 */
public final class DrawableConverter {
    private static final BitmapPool NO_RECYCLE = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
            // The drawable still owns this bitmap; leave it untouched.
        }
    };

    private DrawableConverter() {
    }

    public static Resource<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) current).getBitmap(), NO_RECYCLE);
        }
        if (current instanceof Animatable) {
            return null;
        }
        int w = width == Target.SIZE_ORIGINAL ? current.getIntrinsicWidth() : width;
        int h = height == Target.SIZE_ORIGINAL ? current.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, w, h);
        current.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.obtain(bitmap, pool);
    }
}
