package unnamed;

import android.app.Application;

import java.util.Map;

public final class StatsInitializer implements Initializer {
    public static final Object logNonNullEvent(Event item) {
        boolean logged = true;
        if (item != null) {
            DelegatingAdsFacade.INSTANCE.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.emptyMap());
        } else {
            logged = false;
        }
        return logged;
    }

    public static final Object logNonEmptyMapEvent(Map itemMap) {
        boolean logged = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!itemMap.isEmpty()) {
            DelegatingAdsFacade.INSTANCE.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.emptyMap());
            logged = true;
        }
        return logged;
    }

    @Override // unnamed.Initializer
    public void initialize(Application application) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AppCheck.INSTANCE.isAllowed(application)) {
            DelegatingAdsFacade delegatingAdsFacade = DelegatingAdsFacade.INSTANCE;
            AndroidHelpers.launchCollectDefault$default(delegatingAdsFacade.getSavedList(), null, item -> logNonNullEvent(item), 1, null);
            AndroidHelpers.launchCollectDefault$default(delegatingAdsFacade.getSettings(), null, itemMap -> logNonEmptyMapEvent(itemMap), 1, null);
        }
    }
}
