// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** A filled ad of a placement; the stand-in network pays nothing and has no network firm id. */
public class TUAdInfo {
    private final String placementId;

    public TUAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return 0.0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    /** The reward the placement's scenario grants: one unit. */
    public int getScenarioRewardNumber() {
        return 1;
    }

    public String getScenarioRewardName() {
        return "reward";
    }
}
