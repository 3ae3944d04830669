// Stands in for the AdMob mediation adapter for Unity Ads (com.google.ads.mediation:unity), which no configured
// registry serves: only the members the app calls.
package com.google.ads.mediation.unity;

public final class UnityAdsAdapterUtils {
    private UnityAdsAdapterUtils() {
    }

    /** The events a Unity ad goes through, as the adapter reports them to AdMob. */
    public enum AdEvent {
        LOADED,
        OPENED,
        CLICKED,
        CLOSED,
        LEFT_APPLICATION
    }
}
