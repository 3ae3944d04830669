// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.unified;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    void onAdLoaded();

    void onAdClosed();

    void onAdFinished();
}
