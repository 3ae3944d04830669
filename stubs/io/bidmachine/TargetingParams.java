// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine;

/** What the app tells BidMachine about its user. */
public class TargetingParams {
    private String userId;

    public TargetingParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
