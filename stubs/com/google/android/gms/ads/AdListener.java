// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
