/*
 * Applies a bitmap Transformation to a drawable resource: DrawableConverter turns the drawable
 * into a bitmap resource, the wrapped transformation runs on that bitmap, and the result is
 * wrapped again as a LazyBitmapDrawableResource. If conversion yields null, the original resource
 * comes back unchanged, unless isRequired is set, in which case transform throws. The disk cache
 * key, equals and hashCode all come from the wrapped transformation alone, so two wrappers that
 * differ only in isRequired compare equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.security.MessageDigest;

public class DrawableTransformation2 implements Transformation {
    public final Transformation wrappedTransformation;
    public final boolean isRequired;

    public DrawableTransformation2(Transformation transformation, boolean required) {
        this.wrappedTransformation = transformation;
        this.isRequired = required;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrappedTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public Resource transform(Context mContext, Resource decodedResource, int width, int height) {
        // The pool from the Glide singleton is handed to the converter, which can draw the
        // drawable into a pooled bitmap.
        BitmapPool bitmapPool = Glide.get(mContext).getBitmapPool();
        Drawable drawable = (Drawable) decodedResource.get();
        Resource bitmapResource = DrawableConverter.convert(bitmapPool, drawable, width, height);
        if (bitmapResource != null) {
            Resource transform = this.wrappedTransformation.transform(mContext, bitmapResource, width, height);
            if (transform.equals(bitmapResource)) {
                // Unchanged by the wrapped transformation: keep the original drawable resource.
                transform.recycle();
            } else {
                // A new bitmap was produced, so it is wrapped as a drawable resource built with
                // the context's Resources.
                return convertToDrawable(mContext, transform);
            }
        } else if (this.isRequired) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        // Reached when the wrapped transformation left the bitmap unchanged, or when conversion
        // failed and isRequired is false.
        return decodedResource;
    }

    public Transformation unwrap() {
        return this;
    }

    public final Resource convertToDrawable(Context mContext, Resource decodedResource) {
        return LazyBitmapDrawableResource.obtain(mContext.getResources(), decodedResource);
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation2) {
            return this.wrappedTransformation.equals(((DrawableTransformation2) o).wrappedTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.wrappedTransformation.hashCode();
    }
}
