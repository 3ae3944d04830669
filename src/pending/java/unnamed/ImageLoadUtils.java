package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ImageLoadUtils {
   public static final ImageOptions DEFAULT_OPTIONS = new ImageOptions(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

   public static final boolean shouldCrossFade(ImageRequest request) {
      SizeMode sizeMode = request.getSizeMode();
      switch(sizeMode) {
      case EXACT:
         return false;
      case INEXACT:
         return true;
      case AUTOMATIC:
         if(request.getOptions().getTransformation() == null && request.getSource() instanceof DrawableSource) {
            return true;
         }
         request.markFallback();
         return false;
      default:
         throw new InvalidValueException();
      }
   }

   public static final ImageOptions getDefaultOptions() {
      return DEFAULT_OPTIONS;
   }

   public static final Drawable resolvePlaceholder(ImageRequest request, Drawable drawable, Integer placeholderRes, Drawable fallback) {
      if(drawable == null) {
         if(placeholderRes != null) {
            if(placeholderRes.intValue() == 0) {
               drawable = null;
            } else {
               drawable = ResourceUtils.loadDrawable(request.getContext(), placeholderRes.intValue());
            }
         } else {
            drawable = fallback;
         }
      }

      return drawable;
   }
}
