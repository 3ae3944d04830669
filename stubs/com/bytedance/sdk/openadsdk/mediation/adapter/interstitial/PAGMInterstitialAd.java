// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.Map;

/** A full-screen custom-adapter ad: the SDK sets pagmInterstitialAdCallback, then shows it. */
public abstract class PAGMInterstitialAd extends PAGMBaseAd {
    public PAGMAdCallback pagmInterstitialAdCallback;

    public abstract void showAd(Activity activity, Map<String, Object> extraInfo);
}
