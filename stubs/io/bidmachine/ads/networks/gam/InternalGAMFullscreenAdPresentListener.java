// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

/** What a GAM full-screen ad tells BidMachine while it is shown. */
public interface InternalGAMFullscreenAdPresentListener {
    void onAdShown();

    void onAdShowFailed(BMError error);

    void onAdClicked();

    void onAdComplete();

    void onAdClosed();
}
