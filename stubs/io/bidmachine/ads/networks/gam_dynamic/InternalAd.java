// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

/** A loaded dynamic GAM ad. */
public abstract class InternalAd {
}
