/*
 * Glide decoder that hands an already decoded Bitmap back as a Resource without any conversion.
 * handles accepts every source, and decode ignores the requested width, height and options. The
 * nested resource reports its size through Glide's Util.getBitmapByteSize. Its recycle is empty,
 * so Glide recycling the resource leaves the bitmap untouched.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

public final class BitmapResourceDecoder implements ResourceDecoder {
   @Override
   public Resource decode(Object source, int width, int height, Options options) {
      // The cast throws ClassCastException if Glide passes a source that is not a Bitmap.
      return this.decodeBitmap((Bitmap)source, width, height, options);
   }

   @Override
   public boolean handles(Object source, Options options) {
      return this.isSupported((Bitmap)source, options);
   }

   public Resource decodeBitmap(Bitmap source, int width, int height, Options options) {
      return new BitmapResourceDecoder.BitmapResource(source);
   }

   public boolean isSupported(Bitmap source, Options options) {
      return true;
   }

   public static final class BitmapResource implements Resource {
      public final Bitmap bitmap;

      public BitmapResource(Bitmap bitmap) {
         this.bitmap = bitmap;
      }

      @Override
      public Class getResourceClass() {
         return Bitmap.class;
      }

      @Override
      public Bitmap get() {
         return this.bitmap;
      }

      @Override
      public int getSize() {
         return Util.getBitmapByteSize(this.bitmap);
      }

      @Override
      public void recycle() {
      }
   }
}
