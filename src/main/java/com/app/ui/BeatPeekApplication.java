/*
 * Runs app-wide startup in onCreate in a fixed order. The app context and preference store come
 * first. Then the core, modules, service resolution, startup hooks, ad bridge and coordinator
 * start. The current locale is applied last.
 */
package com.app.ui;

import android.app.Application;

import unnamed.AdBridge;
import unnamed.AppContext;
import unnamed.AppCoordinator;
import unnamed.AppRegistry;
import unnamed.AppService;
import unnamed.LanguagePrefs;
import unnamed.ModuleInitializer;
import unnamed.PreferenceStore;
import unnamed.RequestConfig;
import unnamed.ServiceLocator2;
import unnamed.StartupHooks;
import unnamed.UncheckedCastHelper;

public final class BeatPeekApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // PrefsAdapter reads and writes this store, so the store is initialized before the ad and
        // coordinator steps below.
        PreferenceStore.INSTANCE.initialize(this);
        AppRegistry.INSTANCE.getCore().start(this);
        ModuleInitializer.INSTANCE.initializeAll(this);
        UncheckedCastHelper.cast(ServiceLocator2.resolve(ServiceLocator2.INSTANCE, AppService.class, null, 2, null));
        StartupHooks.install(this);
        AdBridge.INSTANCE.init(this);
        AppCoordinator.INSTANCE.initialize(this, new RequestConfig.Builder().build());
        // The locale is applied only after every initializer above has run, using the value
        // LanguagePrefs reports at that point.
        AppContext.setLocale(LanguagePrefs.instance.getCurrentLocale());
    }
}
