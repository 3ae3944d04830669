package unnamed;

import android.graphics.Bitmap;

public final class BitmapResourceDecoder implements ResourceDecoder {
   @Override
   public DecodedResource decode(Object source, int width, int height, DecodeOptions options) {
      return this.decodeBitmap((Bitmap)source, width, height, options);
   }

   @Override
   public boolean handles(Object source, DecodeOptions options) {
      return this.isSupported((Bitmap)source, options);
   }

   public DecodedResource decodeBitmap(Bitmap source, int width, int height, DecodeOptions options) {
      return new BitmapResourceDecoder.BitmapResource(source);
   }

   public boolean isSupported(Bitmap source, DecodeOptions options) {
      return true;
   }

   public static final class BitmapResource implements DecodedResource {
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
         return BitmapUtils.getByteCount(this.bitmap);
      }

      @Override
      public void recycle() {
      }
   }
}
