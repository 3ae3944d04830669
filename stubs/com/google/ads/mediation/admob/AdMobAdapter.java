// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. The AdMob network's adapter class, under which a request carries its extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
