// Stands in for the Kwai ad SDK (com.kwai.network.sdk), which no registry serves: only the members the app calls.
// Every load is answered through the listener the app hands in, on the main thread.
package com.kwai.network.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** Builds loaders; a rewarded-ad loader fills each request for a position. */
public class KwaiAdLoaderManager {
    public AdLoader<RewardAdRequest> buildRewardAdLoader(RewardAdLoaderConfig config) {
        return new AdLoader<RewardAdRequest>() {
            private boolean released;

            @Override
            public void loadAd(RewardAdRequest request) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (released || config.loadListener == null) {
                        return;
                    }
                    config.loadListener.onAdLoadStart(request.posId);
                    config.loadListener.onAdLoadSuccess(request.posId, new LoadedRewardAd(config.interactionListener));
                });
            }

            @Override
            public void release() {
                released = true;
            }
        };
    }
}
