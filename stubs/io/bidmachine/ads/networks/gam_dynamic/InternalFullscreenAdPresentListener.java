// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

/** What a dynamic GAM full-screen ad tells BidMachine when it ends. */
public interface InternalFullscreenAdPresentListener {
    void onAdComplete();

    void onAdClosed();
}
