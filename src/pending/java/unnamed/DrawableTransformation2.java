package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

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
    public DecodedResource transform(Context mContext, DecodedResource decodedResource, int width, int height) {
        BitmapPool bitmapPool = ImageLoader2.get(mContext).getBitmapPool();
        Drawable drawable = (Drawable) decodedResource.get();
        DecodedResource bitmapResource = DrawableConverter.convert(bitmapPool, drawable, width, height);
        if (bitmapResource != null) {
            DecodedResource transform = this.wrappedTransformation.transform(mContext, bitmapResource, width, height);
            if (transform.equals(bitmapResource)) {
                // Unchanged by the wrapped transformation: keep the original drawable resource.
                transform.recycle();
            } else {
                return convertToDrawable(mContext, transform);
            }
        } else if (this.isRequired) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        return decodedResource;
    }

    public Transformation unwrap() {
        return this;
    }

    public final DecodedResource convertToDrawable(Context mContext, DecodedResource decodedResource) {
        return ResourceBitmapFactory.obtain(mContext.getResources(), decodedResource);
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
