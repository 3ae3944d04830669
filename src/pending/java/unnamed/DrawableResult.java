package unnamed;

import kotlin.coroutines.Continuation;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResult implements ImageFetcher {
    public final Drawable drawable;
    public final ImageOptions request;

    public DrawableResult(Drawable drawable, ImageOptions options) {
        this.drawable = drawable;
        this.request = options;
    }

    // Vector drawables are rasterized to a bitmap sized by the request options.
    @Override
    public Object fetch(Continuation continuation) {
        boolean validityChanged = Drawables.isVector(this.drawable);
        Drawable drawable;
        if (validityChanged) {
            Bitmap bitmap = BitmapConverter.INSTANCE.convertToBitmap(this.drawable, request.getConfig(), request.getScale(), request.getPrecision(), request.getAllowInexactSize());
            Resources resources = request.getContext().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = this.drawable;
        }
        return new FetchedDrawable(drawable, validityChanged, ImageSource.MEMORY);
    }

    public static final class Factory implements ImageFetcher.Factory {
        @Override
        public ImageFetcher create(Object data, ImageOptions options, ImageLoaderHandle loader) {
            return createResult((Drawable) data, options, loader);
        }

        public ImageFetcher createResult(final Drawable data, final ImageOptions request, final ImageLoaderHandle loader) {
            return new DrawableResult(data, request);
        }
    }
}
