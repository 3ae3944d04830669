// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** A custom network's answer to a bidding request: its price, or why it did not bid. */
public class TUBiddingResult {
    public final boolean isSuccess;
    public final double price;
    public final String errorMsg;

    private TUBiddingResult(boolean isSuccess, double price, String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.errorMsg = errorMsg;
    }

    public static TUBiddingResult success(double price) {
        return new TUBiddingResult(true, price, null);
    }

    public static TUBiddingResult fail(String errorMsg) {
        return new TUBiddingResult(false, 0.0, errorMsg);
    }
}
