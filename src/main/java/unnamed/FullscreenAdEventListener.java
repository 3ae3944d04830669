package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.utils.BMError;

/** What a dynamic GAM load tells its listener. */
public interface FullscreenAdEventListener {
    void onAdLoaded(InternalAd ad);

    void onAdLoadFailed(BMError error);
}
