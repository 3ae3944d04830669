// Stands in for the Kwai ad SDK (com.kwai.network.sdk), which no registry serves: only the members the app calls.
// Every load is answered through the listener the app hands in, on the main thread.
package com.kwai.network.sdk.api;

/** What a rewarded-ad loader reports to: the load listener and the shown ad's interaction listener. */
public class RewardAdLoaderConfig {
    final AdLoadListener<LoadedRewardAd> loadListener;
    final RewardAdInteractionListener interactionListener;

    private RewardAdLoaderConfig(Builder builder) {
        loadListener = builder.loadListener;
        interactionListener = builder.interactionListener;
    }

    public static class Builder {
        private final AdLoadListener<LoadedRewardAd> loadListener;
        private RewardAdInteractionListener interactionListener;

        public Builder(AdLoadListener<LoadedRewardAd> loadListener) {
            this.loadListener = loadListener;
        }

        public Builder setInteractionListener(RewardAdInteractionListener listener) {
            interactionListener = listener;
            return this;
        }

        public RewardAdLoaderConfig build() {
            return new RewardAdLoaderConfig(this);
        }
    }
}
