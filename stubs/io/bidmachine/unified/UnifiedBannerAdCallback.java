// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.unified;

import android.view.View;

public interface UnifiedBannerAdCallback extends UnifiedAdCallback {
    void onAdLoaded(View adView);
}
