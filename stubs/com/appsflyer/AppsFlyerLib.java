// Stand-in for the AppsFlyer SDK's entry (com.appsflyer:af-android-sdk, not served): the members
// AttributionManager calls. No AppsFlyer server is reached here: a start answers the request listener with
// success and the conversion listener with a failure to get conversion data (none can be had).
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConsent consent;
    private boolean debugLog;
    private boolean tcfDataCollection;
    private String devKey;
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setConsentData(AppsFlyerConsent consent) {
        this.consent = consent;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void enableTCFDataCollection(boolean enabled) {
        this.tcfDataCollection = enabled;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (devKey == null || devKey.isEmpty()) {
            if (listener != null) listener.onError(41, "No dev key");
            return;
        }
        this.devKey = devKey;
        if (listener != null) listener.onSuccess();
        if (conversionListener != null) conversionListener.onConversionDataFail("no conversion data: the AppsFlyer server is not reached");
    }

    public void logSession(Context context) {
    }
}
