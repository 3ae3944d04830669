// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.appopenad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.Map;

/** A full-screen custom-adapter ad: the SDK sets pagmAppOpenAdCallback, then shows it. */
public abstract class PAGMAppOpenAd extends PAGMBaseAd {
    public PAGMAdCallback pagmAppOpenAdCallback;

    public abstract void showAd(Activity activity, Map<String, Object> extraInfo);
}
