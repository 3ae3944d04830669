package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import com.app.callbacks.LifecycleCallbacks;

import kotlin.Unit;

public final class DelegatingAdsFacade implements EventTracker, AdManager, ResourceProvider, SavedListProvider {
    public static final DelegatingAdsFacade INSTANCE = new DelegatingAdsFacade();

    public static Application application;
    public static AdServices provider;

    public final void init(Application app, AdServices facade) {
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        Logger.log("", XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        application = app;
        provider = facade;
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        preferenceStore.init(app);
    }

    @Override
    public void trackEvent(String name, Map data) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + name
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + data);
        AdServices facade = provider;
        if (facade != null) {
            EventTracker sink = facade.getEventTracker();
            if (sink != null) {
                sink.trackEvent(name, data);
            }
        }
    }

    @Override
    public void loadAd(Context context, String placement, AdCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.loadAd(context, placement, callback);
            }
        }
    }

    @Override
    public ObservableState getSavedList() {
        AdServices facade = provider;
        SavedListProvider listProvider = facade != null ? facade.getSavedListProvider() : null;
        ObservableState list = listProvider != null ? listProvider.getSavedList() : null;
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + list);
        if (list == null) {
            return MutableStateFlowFactory.create(null);
        } else {
            return list;
        }
    }

    @Override
    public ObservableState getSettings() {
        AdServices facade = provider;
        ResourceProvider resources = facade != null ? facade.getResourceProvider() : null;
        ObservableState settings = resources != null ? resources.getSettings() : null;
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + settings);
        if (settings == null) {
            return MutableStateFlowFactory.create(kotlin.collections.y.k());
        } else {
            return settings;
        }
    }

    @Override
    public StateSource getClock() {
        AdServices facade = provider;
        ResourceProvider resources = facade != null ? facade.getResourceProvider() : null;
        StateSource clock = resources != null ? resources.getClock() : null;
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + clock);
        if (clock == null) {
            return MutableStateFlowFactory.create(kotlin.collections.y.k());
        } else {
            return clock;
        }
    }

    @Override
    public Object awaitReady(OnRewardedEventListener completion) {
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                Object result = ads.awaitReady(completion);
                if (result == SuspendedResult.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean hasAd(String placement) {
        boolean hasAd = false;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                hasAd = ads.hasAd(placement);
            }
        }
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + hasAd);
        return hasAd;
    }

    @Override
    public void requestAd(Context context, String placement, boolean onlyIfAvailable, AdCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + onlyIfAvailable);
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.requestAd(context, placement, onlyIfAvailable, callback);
            }
        }
    }

    @Override
    public void presentAd(String placement, Activity context, LifecycleHost viewLifeCycleOwner, LifecycleCallbacks callbacks) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.presentAd(placement, context, viewLifeCycleOwner, callbacks);
            }
        }
    }

    @Override
    public void showAd(Context context, String placement, Map options, AdCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.showAd(context, placement, options, callback);
            }
        }
    }

    @Override
    public void preloadAd(String position, Activity activity, LifecycleHost lifecycleOwner, boolean background, StringCallback mediator, LifecycleCallbacks callbacks) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + position
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + background + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                + mediator);
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.preloadAd(position, activity, lifecycleOwner, background, mediator, callbacks);
            }
        }
    }

    @Override
    public void showBanner(String position, ViewGroup parent, LifecycleHost lifecycleOwner, AdDisplayOptions options, LifecycleCallbacks callbacks) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdServices facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.showBanner(position, parent, lifecycleOwner, options, callbacks);
            }
        }
    }

    @Override
    public boolean canShow(String position) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdServices facade = provider;
        AdManager ads;
        boolean canShow;
        if (facade != null && (ads = facade.getAdManager()) != null) {
            canShow = ads.canShow(position);
        } else {
            canShow = false;
        }
        Logger.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + position
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + canShow);
        return canShow;
    }
}
