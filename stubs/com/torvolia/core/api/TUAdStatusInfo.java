// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** A placement's state: the ad that would be shown next, null while none is ready. */
public class TUAdStatusInfo {
    private final TUAdInfo top;

    public TUAdStatusInfo(TUAdInfo top) {
        this.top = top;
    }

    public boolean isReady() {
        return top != null;
    }

    public TUAdInfo getTUTopAdInfo() {
        return top;
    }
}
