/*
 * Builds one interstitial load callback for a given listener and loader. On success it first
 * attaches a content callback that relays show events, then tells the listener, then hands the ad
 * to the loader, which stores it and fires its own load callback. A failed load reaches only the
 * listener, with the SDK error split into code and message.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Turns an interstitial's SDK load and show events into the caller's listener calls. */
public class AdCallbackHandler {
    private final InterstitialAdLoadCallback loadCallback;

    public AdCallbackHandler(FullScreenAdListener listener, AdLoaderBase loader) {
        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Attached before anyone learns of the ad, so a show started from the listener or
                // the loader already reports its events.
                ad.setFullScreenContentCallback(contentCallback(listener));
                listener.onAdLoaded();
                loader.onLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The loader is not told, so its stored ad and load callback stay untouched on
                // failure.
                listener.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        };
    }

    public InterstitialAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    /** The show events of a full-screen ad, told to the listener. */
    static FullScreenContentCallback contentCallback(FullScreenAdListener listener) {
        // A fresh callback on each call, forwarding every SDK show event to the given listener,
        // with a show error split into code and message.
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onAdFailedToShow(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }
        };
    }
}
