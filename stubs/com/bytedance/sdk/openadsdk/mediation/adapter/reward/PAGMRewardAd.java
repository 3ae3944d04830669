// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.Map;

/** A full-screen custom-adapter ad: the SDK sets pagmRewardAdCallback, then shows it. */
public abstract class PAGMRewardAd extends PAGMBaseAd {
    public PAGMRewardAdCallback pagmRewardAdCallback;

    public abstract void showAd(Activity activity, Map<String, Object> extraInfo);
}
