// Stands in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf), which no registry serves:
// the AdCOM Ad message, only the members the app calls.
package com.explorestack.protobuf.adcom;

import java.util.ArrayList;
import java.util.List;

/** An AdCOM ad: its display part lists the tracking events the ad declares. */
public final class Ad {
    private final Display display = new Display();

    public Display getDisplay() {
        return display;
    }

    public static final class Display {
        private final List<Event> event = new ArrayList<>();

        public List<Event> getEventList() {
            return event;
        }
    }

    /** One tracking event of an ad. */
    public static final class Event {
    }
}
