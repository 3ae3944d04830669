package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class DrawableTransformation implements ImageTransformation {
    
    public final ImageTransformation wrapped;

    public DrawableTransformation(ImageTransformation transformation) {
        wrapped = (ImageTransformation) LazyValueFactory.checkNotNull(transformation);
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        wrapped.updateDigest(digest);
    }

    @Override
    public DecodedResource transform(Context context, DecodedResource resource,
                                       int outWidth, int outHeight) {
        AnimatedFrameDrawable drawable = (AnimatedFrameDrawable) resource.get();

        // Wrap the drawable's bitmap in a pooled bitmap resource
        BitmapCache bitmapPool = ImageLoader2.get(context).getBitmapPool();
        Bitmap bitmap = drawable.getBitmap();

        DecodedResource bitmapResource = new BitmapDecodedResource(bitmap, bitmapPool);

        // Transform the bitmap resource
        DecodedResource transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);

        // Clean up if transformation created a new resource
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        // Update the original resource with transformation
        Bitmap transformedBitmap = (Bitmap) transformed.get();
        drawable.applyTransformation(wrapped, transformedBitmap);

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
