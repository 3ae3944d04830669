// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.content.Context;

public class PAGInterstitialRequest {
    private final Context context;

    public PAGInterstitialRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
