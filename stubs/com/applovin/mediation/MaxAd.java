// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.mediation;

/** A filled ad: the unit it was loaded for; the stand-in network pays no revenue. */
public final class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public double getRevenue() {
        return 0.0;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacement() {
        return null;
    }
}
