// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.ads.networks.gam;

import android.view.View;

/** A loaded GAM banner: its view, told when it is shown and destroyed. */
public abstract class InternalGAMBannerAd extends InternalGAMAd {
    public abstract View getAdView();

    public abstract void onAdShown();

    public abstract void destroy();
}
