// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.unified;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

/** Where a network's ad answers BidMachine. */
public interface UnifiedAdCallback {
    void onAdLoadFailed(BMError error);

    void setVisibilitySource(VisibilitySource source);
}
