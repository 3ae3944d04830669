// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.Map;

/** A loaded rewarded ad: shown over an activity, it reports shown and its revenue, grants its reward, then dismissed. */
public class PAGRewardedAd extends PangleAd {
    private PAGRewardedAdInteractionCallback callback;

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new PAGRewardedAd()));
    }

    public void setAdInteractionCallback(PAGRewardedAdInteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, Map<String, ?> extraInfo) {
        PAGRewardedAdInteractionCallback shownCallback = callback;
        present(activity, shownCallback, () -> {
            if (shownCallback != null) shownCallback.onUserEarnedReward(new PAGRewardItem(1, "reward"));
        });
    }
}
