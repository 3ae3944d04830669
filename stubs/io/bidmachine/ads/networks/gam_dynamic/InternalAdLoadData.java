// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

/** What a GAM load tells BidMachine: the estimated price and the response info. */
public final class InternalAdLoadData {
    private final Waterfall.Result.EstimatedPrice estimatedPrice;
    private final String responseInfo;

    public InternalAdLoadData(Waterfall.Result.EstimatedPrice estimatedPrice, String responseInfo) {
        this.estimatedPrice = estimatedPrice;
        this.responseInfo = responseInfo;
    }
}
