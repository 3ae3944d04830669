// Stand-in for AppsFlyer's start-request listener (com.appsflyer.attribution.AppsFlyerRequestListener, not served).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
