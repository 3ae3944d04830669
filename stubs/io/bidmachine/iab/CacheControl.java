// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.iab;

/** When a rich-media creative counts as loaded: once fully loaded, or at once (partial). */
public enum CacheControl {
    FullLoad, PartialLoad, Stream
}
