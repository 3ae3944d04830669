package unnamed;

import android.app.Application;

import com.app.wallpaper.WallpaperDownloader;

public final class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();

    private final Core core = new Core();

    public final Core getCore() {
        return core;
    }

    // Started once: from then on the application is resolvable through ServiceLocator2
    public static final class Core {
        private boolean started;

        public final synchronized void start(Application application) {
            if (started) {
                return;
            }
            started = true;
            ServiceLocator2.register(Application.class, application);
            ServiceLocator2.register(Application.ActivityLifecycleCallbacks.class, ActivityTracker.getInstance(), "ActivityTracker");
            ServiceLocator2.register(Application.ActivityLifecycleCallbacks.class, AppStateMonitor.getInstance(), "AppStateMonitor");
            RateProvider rateProvider = new DefaultAdProvider();
            rateProvider.initialize(application);
            ServiceLocator2.register(RateProvider.class, rateProvider);
            ServiceLocator2.register(WallpaperLauncher.class, new WallpaperDownloader());
        }

        public final synchronized boolean isActive() {
            return started;
        }
    }
}
