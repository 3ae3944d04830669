// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

/** Events of a shown ad; each format has its own subclass. */
public abstract class PAGAdInteractionCallback {
    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdReturnRevenue(PAGAdEcpmInfo ecpmInfo) {
    }

    public void onAdShowFailed(PAGErrorModel error) {
    }
}
