// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.mediation;

import java.util.List;

public final class MaxSegment {
    public final int key;
    public final List<Integer> values;

    public MaxSegment(int key, List<Integer> values) {
        this.key = key;
        this.values = values;
    }
}
