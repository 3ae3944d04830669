// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.measurer;

/** Open Measurement for an MRAID creative; the stand-in measures nothing and leaves the creative as it is. */
public final class MraidOMSDKAdMeasurer {
    public MraidOMSDKAdMeasurer(boolean isJavaScriptEnabled) {
    }

    public String prepareCreativeForMeasure(String creative) {
        return creative;
    }

    public void trackShown() {
    }

    /** Ends the session, then runs onDestroyed. */
    public void destroy(Runnable onDestroyed) {
        onDestroyed.run();
    }
}
