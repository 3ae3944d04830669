// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
