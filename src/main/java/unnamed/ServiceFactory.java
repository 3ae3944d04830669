/*
 * Defines a factory that makes an object from a Context, plus a helper that builds a Play
 * ReviewManager.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public interface ServiceFactory {
   Object create(Context context);

   public static ReviewManager createService(Context context) {
      // Prefers the application context so that a short-lived context is not passed on, and falls
      // back to the given context when it is null.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
         applicationContext = context;
      }

      return ReviewManagerFactory.create(applicationContext);
   }
}
