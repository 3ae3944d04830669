package unnamed;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.BMError;

/** What a GAM load tells its listener. */
public interface GamLoadListener {
    void onAdLoaded(InternalGAMAd ad);

    void onAdLoadFailed(BMError error);
}
