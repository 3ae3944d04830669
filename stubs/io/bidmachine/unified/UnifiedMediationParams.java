// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.unified;

/** The network's parameters for one load, by name. */
public interface UnifiedMediationParams {
    String getString(String key);
}
