package unnamed;

import android.app.Application;

import com.ads.bridge.AdsBridge;
import com.app.wallpaper.WallpaperDownloader;
import com.x.cleanup.CacheCleanupWorker;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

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
            // the content SDK's bridge (ViewHostManager resolves it) starts with the app
            AdsProvider adsProvider = new AdsBridge();
            adsProvider.initialize(application);
            ServiceLocator2.register(AdsProvider.class, adsProvider);
            // the background work and the install referrer start with the app's other modules
            ServiceLocator2.register(StartupModule.class, app -> {
                new WorkManagerInitializer().initialize(app, false);
                CacheCleanupWorker.Companion.scheduleCleanup(TimeUnit.MINUTES.toMillis(5)); // its first milestone
                SettingsStore2.Companion.init(app);
                InstallReferrerManager.Companion.getInstance().init(app);
            }, "BackgroundWork");
            // the daily cleanup (SyncWorker, made by WorkManager through SyncWorkerFactory with this task, counts
            // the kept items) and the analytics receiver (local broadcasts → SdkInitializer) start with the app
            ServiceLocator2.register(StartupModule.class, app -> {
                ServiceLocator2.register(SyncTask.class, new DailyCleanupScheduler(app, new FileItemStore(app)));
                AnalyticsReceiverHelper.INSTANCE.registerReceiver(app);
            }, "Background");
            // the attribution SDKs start with the keys the app is given (none is built in) and the app's statistics
            ServiceLocator2.register(StartupModule.class, app -> {
                SettingsStore2.Companion.init(app);
                AttributionManager.Companion.getInstance().init(app, orEmpty(ConfigKeys.appsFlyerKey), false);
                AttributionManager2.Companion.getInstance().initialize2(app, orEmpty(ConfigKeys.solarEngineKey), orEmpty(ConfigKeys.solarEngineChannel));
            }, "Attribution");
            ServiceLocator2.register(StartupModule.class, new StatsInitializer(), "Stats");
            // the analytics session and the analytics SDK (DiagnosticsReporter → AnalyticsManager) start with the app
            ServiceLocator2.register(StartupModule.class, app -> {
                SessionManager2.Companion.start(app);
                DiagnosticsReporter.INSTANCE.start();
            }, "Analytics");
            // the remote configuration starts with the app: the config SDK (ConfigSync), the SDK's config routes
            // (SdkInitializer) and the config checks (RemoteConfigManager, whose start launches ConfigLoader)
            ServiceLocator2.register(StartupModule.class, app -> {
                ConfigSync.INSTANCE.initialize();
                SdkInitializer.INSTANCE.init(app, Logger2.isDebug(), orEmpty(ConfigKeys.APP_KEY), new InitCallback() {
                    @Override
                    public void onStatus(int code, String step, String detail) {
                        Logger2.d("Config", code + " " + step + " " + detail);
                    }

                    @Override
                    public void onResult(Map<String, String> config, Map<String, String> tracker, String type) {
                        Logger2.d("Config", type + " " + config + " " + tracker);
                    }
                });
                try {
                    RemoteConfigManager.Companion.getInstance().start(app, () -> (event, params) -> DiagnosticsReporter.INSTANCE.dispatch(event, new HashMap<>(params)));
                } catch (NoSuchElementException e) {
                    // start() picks one of its encoded values, and that list is empty (first-commit code): it stops
                    // there, with the app's context taken, before it launches ConfigLoader
                    Logger2.w("Config", "RemoteConfigManager.start: " + e.getMessage());
                }
                // the launcher's setup follows the config checks' state, and the day's install report reads the
                // launcher's flags: both read the context RemoteConfigManager.start took
                LauncherSetupHelper.startBackgroundTasks(app);
                EventReporter.ensureInstallReported();
            }, "Config");
        }

        private static String orEmpty(String value) {
            return value != null ? value : "";
        }

        public final synchronized boolean isActive() {
            return started;
        }
    }
}
