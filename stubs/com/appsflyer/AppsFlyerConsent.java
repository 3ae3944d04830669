// Stand-in for AppsFlyer's consent data (com.appsflyer.AppsFlyerConsent, not served): the four answers it keeps.
package com.appsflyer;

/**
 * Holds four consent answers as booleans, set once by the constructor and read through public
 * final fields.
 */
public class AppsFlyerConsent {
    public final boolean isUserSubjectToGDPR;
    public final boolean hasConsentForDataUsage;
    public final boolean hasConsentForAdsPersonalization;
    public final boolean hasConsentForAdStorage;

    public AppsFlyerConsent(boolean isUserSubjectToGDPR, boolean hasConsentForDataUsage,
                            boolean hasConsentForAdsPersonalization, boolean hasConsentForAdStorage) {
        this.isUserSubjectToGDPR = isUserSubjectToGDPR;
        this.hasConsentForDataUsage = hasConsentForDataUsage;
        this.hasConsentForAdsPersonalization = hasConsentForAdsPersonalization;
        this.hasConsentForAdStorage = hasConsentForAdStorage;
    }
}
