// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

/** How an ad is rendered when it is shown. */
public final class RendererConfiguration {
}
