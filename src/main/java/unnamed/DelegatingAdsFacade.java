/*
 * A single shared object that forwards event tracking, ad requests and settings lookups to the
 * objects supplied by the AdsConfig passed to init. Every forwarding method reads the static
 * provider, null-checks it and the delegate it returns, logs through Logger2, and then calls the
 * delegate with the same arguments. When init has not run, or the config returns no delegate, the
 * methods fall back to defaults: no call at all, false, Unit, or a new MutableStateFlow. init must
 * therefore run before any other call, or every call becomes a no-op.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import com.app.callbacks.LifecycleCallbacks;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DelegatingAdsFacade implements Tracker, AdManager, ResourceProvider, SavedListProvider {
    /**
     * All state lives in static fields, so this instance and any other reference see the same
     * provider.
     */
    public static final DelegatingAdsFacade INSTANCE = new DelegatingAdsFacade();

    /**
     * Both fields stay null until init runs, and each call replaces them for every later caller.
     */
    public static Application application;
    public static AdsConfig provider;

    /**
     * Stores both objects before initializing PreferenceStore with the application, so the
     * forwarding methods can already see the provider by then.
     */
    public final void init(Application app, AdsConfig facade) {
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        Logger2.log("", XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        application = app;
        provider = facade;
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        preferenceStore.init(app);
    }

    @Override
    public void trackEvent(String name, Map data) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + name
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + data);
        // Copying the static field into a local means the null check and the call below use the
        // same reference, even if init replaces the provider meanwhile.
        AdsConfig facade = provider;
        if (facade != null) {
            Tracker sink = facade.getEventTracker();
            if (sink != null) {
                // With no config or no tracker, the event is dropped without any error.
                sink.trackEvent(name, data);
            }
        }
    }

    @Override
    public void loadAd(Context context, String placement, RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.loadAd(context, placement, callback);
            }
        }
    }

    /**
     * Passes a null callback to the delegate, so whether anything is notified depends on how the
     * delegate handles null.
     */
    public void loadAd(Context context, String placement) {
        loadAd(context, placement, null);
    }

    @Override
    public StateFlow getSavedList() {
        AdsConfig facade = provider;
        // Each step yields null when the step before it did, so a missing config and a missing
        // list provider both lead to the fallback below.
        SavedListProvider listProvider = facade != null ? facade.getSavedListProvider() : null;
        StateFlow list = listProvider != null ? listProvider.getSavedList() : null;
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + list);
        if (list == null) {
            // Returns a new flow holding null, so callers never get a null flow. Each call makes a
            // separate flow, though, so a collector of a fallback never sees values from a
            // provider set later.
            return StateFlowKt.MutableStateFlow(null);
        } else {
            return list;
        }
    }

    @Override
    public StateFlow getSettings() {
        AdsConfig facade = provider;
        ResourceProvider resources = facade != null ? facade.getResourceProvider() : null;
        StateFlow settings = resources != null ? resources.getSettings() : null;
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + settings);
        if (settings == null) {
            // The fallback holds an empty map rather than null, unlike the saved-list fallback.
            return StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        } else {
            return settings;
        }
    }

    @Override
    public StateFlow getClock() {
        AdsConfig facade = provider;
        ResourceProvider resources = facade != null ? facade.getResourceProvider() : null;
        StateFlow clock = resources != null ? resources.getClock() : null;
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + clock);
        if (clock == null) {
            // Uses the same empty-map fallback as getSettings, built fresh on each call.
            return StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        } else {
            return clock;
        }
    }

    @Override
    public Object awaitReady(Continuation<? super Unit> completion) {
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                // This is the compiled form of a suspend call. If the delegate returns the
                // suspension marker, it is passed up so the caller suspends and the delegate
                // resumes it later through completion. Any other result is replaced by Unit, which
                // reports immediate completion.
                Object result = ads.awaitReady(completion);
                if (result == SuspendedResult.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        }
        // Reached when there is no config, no manager, or the delegate finished without
        // suspending, so the awaiting caller continues at once.
        return Unit.INSTANCE;
    }

    @Override
    public boolean hasAd(String placement) {
        // Starts as false so that a missing config or manager reports that no ad is available for
        // the placement.
        boolean hasAd = false;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                hasAd = ads.hasAd(placement);
            }
        }
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + hasAd);
        return hasAd;
    }

    @Override
    public void requestAd(Context context, String placement, boolean onlyIfAvailable, RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + onlyIfAvailable);
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                // If either object is missing, the callback is never invoked, so callers that wait
                // on it get no answer.
                ads.requestAd(context, placement, onlyIfAvailable, callback);
            }
        }
    }

    @Override
    public void presentAd(String placement, Activity context, LifecycleOwner viewLifeCycleOwner, LifecycleCallbacks callbacks) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                ads.presentAd(placement, context, viewLifeCycleOwner, callbacks);
            }
        }
    }

    @Override
    public void showAd(Context context, String placement, Map<String, String> options, RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                // Unlike the neighbouring methods, this one forwards without logging. The options
                // map is passed through unchanged.
                ads.showAd(context, placement, options, callback);
            }
        }
    }

    @Override
    public void preloadAd(String position, Activity activity, LifecycleOwner lifecycleOwner, boolean background, StringCallback mediator, LifecycleCallbacks callbacks) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + position
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + background + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                + mediator);
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                // The mediator and callbacks are passed straight through and are not used here, so
                // this class adds no preload state of its own.
                ads.preloadAd(position, activity, lifecycleOwner, background, mediator, callbacks);
            }
        }
    }

    @Override
    public void showBanner(String position, ViewGroup parent, LifecycleOwner lifecycleOwner, AdDisplayOptions options, LifecycleCallbacks callbacks) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdsConfig facade = provider;
        if (facade != null) {
            AdManager ads = facade.getAdManager();
            if (ads != null) {
                // If either object is missing, no banner is added to parent and callbacks are not
                // invoked.
                ads.showBanner(position, parent, lifecycleOwner, options, callbacks);
            }
        }
    }

    @Override
    public boolean canShow(String position) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdsConfig facade = provider;
        AdManager ads;
        boolean canShow;
        // The assignment inside the condition calls getAdManager only once and yields false when
        // either object is missing.
        if (facade != null && (ads = facade.getAdManager()) != null) {
            canShow = ads.canShow(position);
        } else {
            canShow = false;
        }
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + position
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + canShow);
        return canShow;
    }
}
