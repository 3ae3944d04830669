package unnamed;

import android.app.Application;

public final class StartupHooks {

    // Registers every activity lifecycle hook that ServiceLocator2 holds
    public static void install(Application application) {
        for (Application.ActivityLifecycleCallbacks hook : ServiceLocator2.INSTANCE.getAll(Application.ActivityLifecycleCallbacks.class)) {
            application.registerActivityLifecycleCallbacks(hook);
        }
    }
}
