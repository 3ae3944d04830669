// Stands in for the Kwai ad SDK (com.kwai.network.sdk), which no registry serves: only the members the app calls.
// Every load is answered through the listener the app hands in, on the main thread.
package com.kwai.network.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.KwaiInitCallback;

/** The SDK's entry: initialized with an app id, it hands out the loader manager; before that, none. */
public final class KwaiAdSDK {
    private static KwaiAdLoaderManager loaderManager;

    private KwaiAdSDK() {
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    public static void init(Context context, String appId, String token, KwaiInitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.onFail(-1, "appId is empty");
            return;
        }
        ServiceManager.setContext(context.getApplicationContext());
        loaderManager = new KwaiAdLoaderManager();
        callback.onSuccess();
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return loaderManager;
    }
}
