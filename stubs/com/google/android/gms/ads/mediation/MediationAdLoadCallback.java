// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Where a mediated adapter answers a load: the loaded ad (getting the callback for its events), or the failure. */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);
}
