// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.models;

import io.bidmachine.TargetingParams;

/** The targeting a request carries, from the app's targeting params. */
public class TargetingInfo {
    private final TargetingParams params;

    public TargetingInfo(TargetingParams params) {
        this.params = params;
    }

    public String getUserId() {
        return params == null ? null : params.getUserId();
    }
}
