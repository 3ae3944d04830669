// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** What AdMob hands a mediated network's adapter for one load: the context, the bid and the network's parameters. */
public class MediationAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle serverParameters;

    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
    }

    public Context getContext() {
        return context;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
