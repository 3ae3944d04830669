/*
 * Wraps an already loaded Drawable as an image-loading fetcher whose result always reports memory
 * as its source. The factory pairs each Drawable with its request options. fetch reads the
 * options' bitmap config, size, scale and inexact-size flag only when the drawable is a vector and
 * must be rasterized.
 */
package unnamed;

import coil.ImageLoader;
import coil.decode.DataSource;
import coil.fetch.Fetcher;
import coil.request.Options;
import coil.util.DrawableUtils;
import kotlin.coroutines.Continuation;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResult implements Fetcher {
    public final Drawable drawable;
    public final Options request;

    public DrawableResult(Drawable drawable, Options options) {
        this.drawable = drawable;
        this.request = options;
    }

    // Vector drawables are rasterized to a bitmap sized by the request options.
    @Override
    public Object fetch(Continuation continuation) {
        // True only for vector drawables. The same flag becomes the result's sampled flag, because
        // the rasterized copy is a size-bound bitmap rather than the drawable itself.
        boolean validityChanged = Drawables.isVector(this.drawable);
        Drawable drawable;
        if (validityChanged) {
            Bitmap bitmap = DrawableUtils.INSTANCE.convertToBitmap(this.drawable, request.getConfig(), request.getSize(), request.getScale(), request.getAllowInexactSize());
            Resources resources = request.getContext().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = this.drawable;
        }
        return new coil.fetch.DrawableResult(drawable, validityChanged, DataSource.MEMORY);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, Options options, ImageLoader loader) {
            // The cast is unchecked here, so data that is not a Drawable fails with
            // ClassCastException before any fetcher is built.
            return createResult((Drawable) data, options, loader);
        }

        public Fetcher createResult(final Drawable data, final Options request, final ImageLoader loader) {
            return new DrawableResult(data, request);
        }
    }
}
