package com.bytedance.sdk.openadsdk.mediation.adapter.admob;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.google.android.gms.ads.AdRequest;

/** Shared helpers of the AdMob custom adapters. */
public final class AdMobUtils {
    private AdMobUtils() {
    }

    /** The AdMob request for one load of a custom adapter. */
    public static AdRequest createAdRequest(PAGMAdConfiguration configuration) {
        return new AdRequest.Builder().build();
    }
}
