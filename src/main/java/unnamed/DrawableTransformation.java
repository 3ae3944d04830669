/*
 * Applies a wrapped bitmap transformation to a GIF drawable by running it on the first frame and
 * then registering it with the drawable as its frame transformation. Equality, hashing and the
 * disk cache key all come from the wrapped transformation, so two instances that wrap equal
 * transformations count as the same to a cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation {
    
    public final Transformation wrapped;

    public DrawableTransformation(Transformation transformation) {
        // Stored after passing through LazyValueFactory.checkNotNull; every other method
        // dereferences it.
        wrapped = (Transformation) LazyValueFactory.checkNotNull(transformation);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        wrapped.updateDiskCacheKey(digest);
    }

    @Override
    public Resource transform(Context context, Resource resource,
                                       int outWidth, int outHeight) {
        // Only GifDrawable resources are accepted; any other drawable type fails this cast with a
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) resource.get();

        // Wrap the drawable's bitmap in a pooled bitmap resource
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = drawable.getFirstFrame();

        Resource bitmapResource = new BitmapResource(bitmap, bitmapPool);

        // Transform the bitmap resource
        Resource transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);

        // Clean up if transformation created a new resource
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        // Update the original resource with transformation
        Bitmap transformedBitmap = (Bitmap) transformed.get();
        drawable.setFrameTransformation(wrapped, transformedBitmap);

        // Returns the original resource; the change lives in the drawable's frame transformation,
        // not in a new resource.
        return resource;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) object;
            return wrapped.equals(other.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
