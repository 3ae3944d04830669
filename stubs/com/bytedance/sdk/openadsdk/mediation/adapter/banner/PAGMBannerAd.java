// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

/** A custom-adapter banner: the SDK sets pagmBannerAdCallback and places its view. */
public abstract class PAGMBannerAd extends PAGMBaseAd {
    public PAGMAdCallback pagmBannerAdCallback;

    public abstract View getBannerView();
}
