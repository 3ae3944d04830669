// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import java.util.Map;

/** A custom adapter's ad as the SDK sees it: its readiness, its bidding price, the network that filled it and its extras. */
public abstract class PAGMBaseAd {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY,
        ADN_NO_READY_API
    }

    private double clientBiddingCpm;
    private String subAdnName;
    private String adnEventExtra;

    public AdIsReadyStatus isReadyStatus() {
        return AdIsReadyStatus.ADN_NO_READY_API;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    public String getReqId() {
        return null;
    }

    public void setClientBiddingCpm(double cpm) {
        clientBiddingCpm = cpm;
    }

    public void setSubAdnName(String name) {
        subAdnName = name;
    }

    public void setAdnEventExtra(String extra) {
        adnEventExtra = extra;
    }
}
