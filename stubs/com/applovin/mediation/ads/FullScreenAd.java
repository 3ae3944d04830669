// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** A full-screen ad: a load fills it; shown, it is displayed and then dismissed. */
abstract class FullScreenAd {
    final String adUnitId;
    final Handler main = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    MaxAd ad;
    boolean destroyed;

    FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            ad = new MaxAd(adUnitId);
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public void showAd(Activity activity) {
        showAd();
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (shown == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId), new MaxError(-23, "ad not ready"));
                return;
            }
            listener.onAdDisplayed(shown);
            onShown(shown);
            listener.onAdHidden(shown);
        });
    }

    /** What happens between display and dismissal. */
    void onShown(MaxAd shown) {
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
