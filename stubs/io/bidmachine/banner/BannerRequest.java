// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.banner;

import io.bidmachine.AdRequest;
import io.bidmachine.BannerAdSize;

/** A banner request of one size. */
public final class BannerRequest extends AdRequest {
    private final BannerAdSize bannerAdSize;

    public BannerRequest(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public BannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }
}
