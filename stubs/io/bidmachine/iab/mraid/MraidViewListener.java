// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.iab.mraid;

/** Hears an MRAID view's load. */
public interface MraidViewListener {
    void onLoaded(MraidView view);

    void onLoadFailed(MraidView view, String reason);
}
