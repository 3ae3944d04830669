// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter;

/** How a custom adapter reports its load to the SDK. */
public interface PAGMAdLoadCallback<AdT> {
    void onSuccess(AdT ad);

    void onFailure(PAGMErrorModel error);
}
