package unnamed;

import io.bidmachine.NetworkAdUnit;

/** Loads a GAM ad for a BidMachine network ad unit. */
public interface GamAdLoader {
    void load(NetworkAdUnit adUnit, GamLoadListener listener);

    /** Whether the loaded ad reports on its own when it is on screen. */
    boolean tracksVisibility();
}
