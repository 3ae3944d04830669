package unnamed;

import android.content.Context;

public abstract class ServiceFactory {
   public static ServiceClient createService(Context context) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
         applicationContext = context;
      }

      return new ServiceClientImpl(new ServiceConnector(applicationContext));
   }
}
