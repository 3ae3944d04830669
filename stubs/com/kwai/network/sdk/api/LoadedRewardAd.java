// Stands in for the Kwai ad SDK (com.kwai.network.sdk), which no registry serves: only the members the app calls.
// Every load is answered through the listener the app hands in, on the main thread.
package com.kwai.network.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A loaded rewarded ad, shown once: it plays, grants its reward and is closed. The stand-in pays nothing. */
public class LoadedRewardAd {
    private final RewardAdInteractionListener listener;
    private boolean shown;

    LoadedRewardAd(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return !shown;
    }

    public double getPrice() {
        return 0.0;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (again) {
                listener.onAdShowFailed(new AdError(-2, "ad already shown"));
                return;
            }
            listener.onAdShow();
            listener.onAdPlayComplete();
            listener.onRewardEarned();
            listener.onAdClose();
        });
    }
}
