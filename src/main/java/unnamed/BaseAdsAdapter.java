package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps each placement's loaded full-screen ad until it is shown; errors go to the adapter's callbacks. */
public abstract class BaseAdsAdapter {
    public final AdEventCallbacks callbacks;
    public AdapterDelegate delegate;
    public final Map<String, ActivityDialog> loadedAds = new ConcurrentHashMap<>();

    public BaseAdsAdapter(AdEventCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Shows the placement's loaded ad once; without one, reports it not loaded. */
    public void show(Activity activity, String placementId) {
        ActivityDialog ad = loadedAds.remove(placementId);
        if (ad == null) {
            callbacks.handleError(AdErrorFactory.createNotLoadedError(placementId));
            return;
        }
        ad.show(activity);
    }
}
