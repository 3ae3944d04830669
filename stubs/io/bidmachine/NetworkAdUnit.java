// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine;

/** One network ad unit BidMachine asks a network to load. */
public class NetworkAdUnit {
}
