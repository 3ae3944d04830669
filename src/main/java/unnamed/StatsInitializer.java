/*
 * Startup module. When AppCheck allows the application, it subscribes to two streams from
 * DelegatingAdsFacade, the saved list and the settings. It tracks an event for each non-null saved
 * item and for each non-empty settings map, and each handler returns whether it logged.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

public final class StatsInitializer implements StartupModule {
    public static final Boolean logNonNullEvent(ConfigSnapshot item) {
        boolean logged = true;
        // A null item is skipped and false is returned.
        if (item != null) {
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.emptyMap());
        } else {
            logged = false;
        }
        return logged;
    }

    public static final Boolean logNonEmptyMapEvent(Map itemMap) {
        boolean logged = false;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // An empty map logs nothing; a null map would throw here.
        if (!itemMap.isEmpty()) {
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.emptyMap());
            logged = true;
        }
        return logged;
    }

    @Override // unnamed.StartupModule
    public void initialize(Application application) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // When the check fails, neither stream is collected.
        if (AppCheck.INSTANCE.isAllowed(application)) {
            DelegatingAdsFacade delegatingAdsFacade = DelegatingAdsFacade.INSTANCE;
            // The two streams are collected separately, each through its own handler.
            AndroidHelpers.launchCollect(delegatingAdsFacade.getSavedList(), item -> logNonNullEvent((ConfigSnapshot) item));
            AndroidHelpers.launchCollect(delegatingAdsFacade.getSettings(), itemMap -> logNonEmptyMapEvent((Map) itemMap));
        }
    }
}
