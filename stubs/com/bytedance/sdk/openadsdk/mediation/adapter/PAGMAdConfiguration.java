// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/** What the SDK hands a custom adapter for one load: the context, the server parameters (adn_slot_id, ...), the caller's extras and the personalised-ads consent. */
public class PAGMAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final Map<String, Object> mediationExtras;
    private final int paConsent;

    public PAGMAdConfiguration(Context context, Bundle serverParameters, Map<String, Object> mediationExtras, int paConsent) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.paConsent = paConsent;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Map<String, Object> getMediationExtras() {
        return mediationExtras;
    }

    public int getPAConsent() {
        return paConsent;
    }
}
