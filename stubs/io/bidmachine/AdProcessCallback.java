// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

/** Hears how an ad object's load goes. */
public interface AdProcessCallback {
}
