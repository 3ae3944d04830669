// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.Map;

/** A loaded app-open ad: shown over an activity, it reports shown and its revenue, then dismissed. */
public class PAGAppOpenAd extends PangleAd {
    private PAGAppOpenAdInteractionCallback callback;

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new PAGAppOpenAd()));
    }

    public void setAdInteractionCallback(PAGAppOpenAdInteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, Map<String, ?> extraInfo) {
        PAGAppOpenAdInteractionCallback shownCallback = callback;
        present(activity, shownCallback, null);
    }
}
