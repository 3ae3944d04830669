// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.google.ads.mediation.admob;

/** The AdMob network's adapter: requests name it to hand it their extras bundle. */
public final class AdMobAdapter {
}
