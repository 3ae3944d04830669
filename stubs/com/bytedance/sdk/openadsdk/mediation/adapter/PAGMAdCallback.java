// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import java.util.Map;

/** How a custom adapter reports a shown ad's events to the SDK. */
public interface PAGMAdCallback {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onAdShowFailed(PAGMErrorModel error);

    void onAdReturnRevenue(Map<String, Object> revenueInfo);
}
