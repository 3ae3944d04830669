// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.models;

/** One loaded (or loading) ad of a request. */
public abstract class AdObject {
}
