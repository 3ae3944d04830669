package unnamed;

import android.view.View;

public abstract class ViewLayoutCompat extends ViewLayoutBase {
   public static boolean nativeLayoutAvailable = true;

   // Stops trying the hidden View method once it is found missing.
   @Override
   public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      if (nativeLayoutAvailable) {
         try {
            view.setLeftTopRightBottom(left, top, right, bottom);
         } catch (NoSuchMethodError e) {
            nativeLayoutAvailable = false;
         }
      }

   }
}
