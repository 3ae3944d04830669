package unnamed;

import android.graphics.drawable.GradientDrawable;

public abstract class GradientDrawableUtils {
   public static final float[] getCornerRadiiSafely(GradientDrawable gradientdrawable) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      // A NullPointerException from getCornerRadii() is reported as no radii.
      try {
         return gradientdrawable.getCornerRadii();
      } catch (NullPointerException e) {
         return null;
      }
   }
}
