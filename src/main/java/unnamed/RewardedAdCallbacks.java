/*
 * Builds, once per listener and loader, the two SDK callbacks the caller hands to the rewarded ad:
 * the load callback, and the reward listener used when showing.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Turns a rewarded ad's SDK load, show and reward events into the caller's listener calls. */
public class RewardedAdCallbacks {
    private final RewardedAdLoadCallback loadCallback;
    private final OnUserEarnedRewardListener showCallback;

    public RewardedAdCallbacks(RewardedAdListener listener, AdLoaderBase loader) {
        loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The full-screen callback is attached before the listener and loader hear of the
                // load, so show events go to the same listener.
                ad.setFullScreenContentCallback(AdCallbackHandler.contentCallback(listener));
                listener.onAdLoaded();
                loader.onLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load reaches only the listener, with the SDK's error code and message;
                // the loader is not called.
                listener.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        };
        showCallback = reward -> listener.onUserEarnedReward();
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public OnUserEarnedRewardListener getShowCallback() {
        return showCallback;
    }
}
