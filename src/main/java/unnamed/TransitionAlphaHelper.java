/*
 * Reads and writes a view's transition alpha, falling back to plain alpha where View lacks those
 * methods; supportsTransitionAlpha and reset do nothing.
 */
package unnamed;

import android.view.View;

public abstract class TransitionAlphaHelper extends ViewAlphaHelper {
   /**
    * Static, so a single NoSuchMethodError switches every instance in the process to plain alpha.
    */
   public static boolean sTransitionAlphaSupported = true;

   @Override
   public void supportsTransitionAlpha(View view) {
   }

   @Override
   public float getAlpha(View view) {
      // Once the transition alpha methods are found missing, plain alpha is used from then on
      if(sTransitionAlphaSupported) {
         try {
            return view.getTransitionAlpha();
         } catch (NoSuchMethodError e) {
            sTransitionAlphaSupported = false;
         }
      }

      return view.getAlpha();
   }

   @Override
   public void reset(View view) {
   }

   @Override
   public void setAlpha(View view, float alpha) {
      if(sTransitionAlphaSupported) {
         try {
            view.setTransitionAlpha(alpha);
            // Returning here keeps the plain setAlpha below from also running.
            return;
         } catch (NoSuchMethodError e) {
            sTransitionAlphaSupported = false;
         }
      }

      view.setAlpha(alpha);
   }
}
