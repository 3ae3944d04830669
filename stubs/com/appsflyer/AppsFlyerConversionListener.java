// Stand-in for AppsFlyer's conversion listener (com.appsflyer.AppsFlyerConversionListener, not served).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String message);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String message);
}
