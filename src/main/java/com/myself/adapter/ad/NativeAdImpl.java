package com.myself.adapter.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/** The MAX side of a custom native ad: the loader, the MAX ad it filled and the outer PAGM ad. */
public class NativeAdImpl {
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd maxNativeAd;
    private final NativeAd outerNativeAd;

    public NativeAdImpl(NativeAd outerNativeAd) {
        this.outerNativeAd = outerNativeAd;
    }

    public NativeAd getOuterNativeAd() {
        return outerNativeAd;
    }
}
