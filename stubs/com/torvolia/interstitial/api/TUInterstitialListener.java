// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.interstitial.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TUInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdClicked(TUAdInfo info);

    void onInterstitialAdShow(TUAdInfo info);

    void onInterstitialAdClose(TUAdInfo info);

    void onInterstitialAdVideoStart(TUAdInfo info);

    void onInterstitialAdVideoEnd(TUAdInfo info);

    void onInterstitialAdVideoError(AdError error);
}
