// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.rewardvideo.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TURewardVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError error);

    void onRewardedVideoAdPlayStart(TUAdInfo info);

    void onRewardedVideoAdPlayEnd(TUAdInfo info);

    void onRewardedVideoAdPlayFailed(AdError error, TUAdInfo info);

    void onRewardedVideoAdClosed(TUAdInfo info);

    void onRewardedVideoAdPlayClicked(TUAdInfo info);

    void onReward(TUAdInfo info);
}
