// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** Receives a custom network's bidding result, with the loaded ad when it bid. */
public interface TUBiddingListener {
    void onC2SBiddingResultWithCache(TUBiddingResult result, Object ad);
}
