package unnamed;

import com.google.android.gms.ads.AdError;

/** The errors the AdMob loaders report themselves. */
public final class AdErrorFactory {
    public static final int NOT_LOADED = 1;

    private AdErrorFactory() {
    }

    /** A show was asked for a placement whose ad has not loaded. */
    public static AdError createNotLoadedError(AdSettings settings) {
        return createNotLoadedError(settings.getPlacementId());
    }

    public static AdError createNotLoadedError(String placementId) {
        return new AdError(NOT_LOADED, "No ad loaded for placement " + placementId, "unnamed.AdsAdapter");
    }
}
