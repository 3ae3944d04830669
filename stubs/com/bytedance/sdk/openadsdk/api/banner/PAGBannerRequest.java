// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;

public class PAGBannerRequest {
    private final Context context;
    private final PAGBannerSize adSize;

    public PAGBannerRequest(Context context, PAGBannerSize adSize) {
        this.context = context;
        this.adSize = adSize;
    }

    public Context getContext() {
        return context;
    }

    public PAGBannerSize getAdSize() {
        return adSize;
    }
}
