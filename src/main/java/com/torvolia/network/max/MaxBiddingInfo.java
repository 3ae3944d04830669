/*
 * Pairs an opaque bid payload with the AppLovin MaxAd it belongs to.
 */
package com.torvolia.network.max;

import com.applovin.mediation.MaxAd;

public class MaxBiddingInfo {
    protected MaxAd maxAd;
    protected Object bidData;

    public MaxBiddingInfo(Object bidData, MaxAd maxAd) {
        this.maxAd = maxAd;
        this.bidData = bidData;
    }
}
