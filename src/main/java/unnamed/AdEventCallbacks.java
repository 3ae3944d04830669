package unnamed;

import com.google.android.gms.ads.AdError;

/** Where the AdMob loaders report an error that no listener of a load answers (e.g. a show before a load). */
public interface AdEventCallbacks {
    void handleError(AdError error);
}
