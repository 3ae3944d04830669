/*
 * Wraps one banner AdListener that forwards every SDK event to the caller's listener. Only a
 * successful load also reaches the loader; a failed load goes to the listener alone.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Turns a banner's SDK events into the caller's listener calls and the loader's load callback. */
public class AdListenerWrapper {
    private final AdListener adListener;

    public AdListenerWrapper(AdListenerFactory listener, AdLoaderBase loader) {
        adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
                // The banner event carries no ad object, so the loader stores null as its ad but
                // still runs its load callback.
                loader.onLoaded(null);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailedToLoad(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }
        };
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
