// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.service_locator;

import android.app.ActivityManager;
import android.content.Context;

import com.moloco.sdk.internal.ilrd.IlrdService;
import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.AudioInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.LocaleInfoService;
import com.moloco.sdk.internal.services.NetworkInfoService;
import com.moloco.sdk.internal.services.ScreenInfoService;
import com.moloco.sdk.internal.services.SystemInfoService;

/** The SDK's services; the context is the one the SDK was initialised with (none until then). */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    /**
     * Nothing in this stub ever assigns context, so getContext always returns null and
     * AndroidModule.getActivityManager throws a NullPointerException. The SDK's own locator holds
     * the application context once the SDK has been initialised.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    public static final class AndroidModule {
        public static final AndroidModule INSTANCE = new AndroidModule();
        private final SystemInfoService systemInfoService = new SystemInfoService();

        public ActivityManager getActivityManager() {
            return (ActivityManager) ServiceLocator.INSTANCE.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        }

        public SystemInfoService getSystemInfoService() {
            return systemInfoService;
        }
    }

    public static final class AppModule {
        public static final AppModule INSTANCE = new AppModule();
        private final AppInfoService appInfoService = new AppInfoService();

        public AppInfoService getAppInfoService() {
            return appInfoService;
        }
    }

    public static final class InfoModule {
        public static final InfoModule INSTANCE = new InfoModule();
        private final NetworkInfoService networkInfoService = new NetworkInfoService();
        private final ScreenInfoService screenInfoService = new ScreenInfoService();
        private final AudioInfoService audioInfoService = new AudioInfoService();
        private final LocaleInfoService localeInfoService = new LocaleInfoService();
        private final DeviceInfoService deviceInfoService = new DeviceInfoService();

        public NetworkInfoService getNetworkInfoService() {
            return networkInfoService;
        }

        public ScreenInfoService getScreenInfoService() {
            return screenInfoService;
        }

        public AudioInfoService getAudioInfoService() {
            return audioInfoService;
        }

        public LocaleInfoService getLocaleInfoService() {
            return localeInfoService;
        }

        public DeviceInfoService getDeviceInfoService() {
            return deviceInfoService;
        }
    }

    public static final class SdkModule {
        public static final SdkModule INSTANCE = new SdkModule();
        private final Components components = new Components();

        public Components getComponents() {
            return components;
        }
    }

    public static final class Components {
        private final IlrdService ilrdService = new IlrdService();

        public IlrdService getIlrdService() {
            return ilrdService;
        }
    }
}
