// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.Map;

/** A loaded full-screen ad: shown over an activity, it reports shown and its revenue, then dismissed. */
public class PAGInterstitialAd extends PangleAd {
    private PAGInterstitialAdInteractionCallback callback;

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new PAGInterstitialAd()));
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, Map<String, ?> extraInfo) {
        PAGInterstitialAdInteractionCallback shownCallback = callback;
        present(activity, shownCallback, null);
    }
}
