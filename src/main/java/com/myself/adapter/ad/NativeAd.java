package com.myself.adapter.ad;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;

import java.util.List;

/** A MAX native ad presented to the PAGM mediation: its price and the MAX ad it was filled with. */
public class NativeAd extends PAGMNativeAd {
    private MaxAd maxAd;

    public void setCpm(double cpm) {
        setClientBiddingCpm(cpm);
    }

    /** Takes the filled MAX ad as this ad's content. */
    public void prepareUnifiedNativeAd(MaxAd ad) {
        this.maxAd = ad;
    }

    @Override
    public void registerViewForInteraction(PAGMViewBinder binder, List<View> clickViews) {
        // MAX tracks the clicks of the ad it rendered; they reach pagmNativeAdCallback through the loader's listener.
    }
}
