// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

import io.bidmachine.unified.UnifiedBannerAd;

/** A network BidMachine loads ads from: it makes the network's banner, or null when it has none. */
public abstract class NetworkAdapter {
    public UnifiedBannerAd createBanner() {
        return null;
    }
}
