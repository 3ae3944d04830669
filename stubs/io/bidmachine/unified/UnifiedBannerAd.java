// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.unified;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

/** A network's banner in BidMachine: loaded through the callback, told when it is shown and destroyed. */
public abstract class UnifiedBannerAd {
    public abstract void load(ContextProvider contextProvider, UnifiedBannerAdCallback callback,
                              UnifiedBannerAdRequestParams requestParams, UnifiedMediationParams mediationParams,
                              NetworkAdUnit adUnit) throws Throwable;

    public void onShown() {
    }

    /** Called before the banner goes on screen. */
    public void prepareToShow(io.bidmachine.RendererConfiguration configuration) throws Throwable {
    }

    public abstract void onDestroy();
}
