package com.myself.adapter.ad;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAppOpenAd;

/** The MAX side of a custom app-open ad: the MAX ad it loads and the outer PAGM ad that hears its events. */
public class AppOpenAdImpl {
    public MaxAppOpenAd maxAppOpenAd;
    private final MaxAdListener outerAd;

    public AppOpenAdImpl(MaxAdListener outerAd) {
        this.outerAd = outerAd;
    }

    public MaxAdListener getOuterAd() {
        return outerAd;
    }
}
