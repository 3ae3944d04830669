// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

/** A request for one ad. */
public abstract class AdRequest {
}
