/*
 * Singleton that fetches every StartupModule registered in ServiceLocator2 and calls initialize on
 * each with the application, in list order.
 */
package unnamed;

import android.app.Application;

import java.util.List;

public final class ModuleInitializer {
   public static final ModuleInitializer INSTANCE = new ModuleInitializer();

   public final void initializeAll(Application application) {
      for (StartupModule module : (List<StartupModule>)ServiceLocator2.INSTANCE.getAll(StartupModule.class)) {
         module.initialize(application);
      }
   }
}
