// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.core;

/** Who tracks that a banner is on screen. */
public enum VisibilitySource {
    All,
    BidMachine
}
