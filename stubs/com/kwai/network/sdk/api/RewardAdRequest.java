// Stands in for the Kwai ad SDK (com.kwai.network.sdk), which no registry serves: only the members the app calls.
// Every load is answered through the listener the app hands in, on the main thread.
package com.kwai.network.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** A request for a rewarded ad of a position, with the extras sent along. */
public class RewardAdRequest {
    public final String posId;
    public final Map<String, String> extras = new HashMap<>();

    public RewardAdRequest(String posId) {
        this.posId = posId;
    }
}
