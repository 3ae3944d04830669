// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.mediation;

import java.util.ArrayList;
import java.util.List;

public final class MaxSegmentCollection {
    public final List<MaxSegment> segments;

    private MaxSegmentCollection(List<MaxSegment> segments) {
        this.segments = segments;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<MaxSegment> segments = new ArrayList<>();

        public Builder addSegment(MaxSegment segment) {
            segments.add(segment);
            return this;
        }

        public MaxSegmentCollection build() {
            return new MaxSegmentCollection(segments);
        }
    }
}
