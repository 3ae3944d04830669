// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.unified;

/** The banner request BidMachine hands a network. */
public interface UnifiedBannerAdRequestParams {
}
