/*
 * Derives an application-level Context that keeps the device id and attribution tag of the given
 * context. It also finds the Application by walking the wrapper chain from that context. The
 * device and attribution calls sit in nested classes and are reached only behind SDK level checks
 * of 34 and 30.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import java.util.Objects;

public abstract class ContextUtils {
   public static Context getSafeContext(Context context) {
      Context context2 = context.getApplicationContext();
      int i = Build.VERSION.SDK_INT;
      int contextDeviceId;
      // The device context is made first, so a later attribution context wraps it and keeps both
      // settings.
      if (i >= 34 && (contextDeviceId = DeviceApi.getDeviceId(context)) != DeviceApi.getDeviceId(context2)) {
         context2 = DeviceApi.createDeviceContext(context2, contextDeviceId);
      }

      if (i >= 30) {
         String attributionTag = AttributionApi.getAttributionTag(context);
         // Objects.equals treats two null tags as equal, so no new context is made when neither
         // context has a tag.
         if (!Objects.equals(attributionTag, AttributionApi.getAttributionTag(context2))) {
            context2 = AttributionApi.createAttributionContext(context2, attributionTag);
         }
      }

      return context2;
   }

   public static Application getApplication(Context context) {
      for (Context context2 = getSafeContext(context);
           context2 instanceof ContextWrapper;
           context2 = ((ContextWrapper) context2).getBaseContext()) {
         if (context2 instanceof Application) {
            return (Application) context2;
         }
      }
      // Reached when the chain ends at a context that is not a ContextWrapper without meeting an
      // Application.
      return null;
   }

   public abstract static class DeviceApi {
      public static int getDeviceId(Context context) {
         return context.getDeviceId();
      }

      public static Context createDeviceContext(Context context, int deviceId) {
         return context.createDeviceContext(deviceId);
      }
   }

   public abstract static class AttributionApi {
      public static String getAttributionTag(Context context) {
         return context.getAttributionTag();
      }

      public static Context createAttributionContext(Context context, String attributionTag) {
         return context.createAttributionContext(attributionTag);
      }
   }
}
