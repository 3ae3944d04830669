// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls.
package com.google.android.gms.ads.mediation;

/** What a mediated full-screen ad reports to AdMob while it is shown. */
public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
