// Stands in for Meta Audience Network (com.facebook.android:audience-network-sdk), which no configured registry serves:
// only the members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
