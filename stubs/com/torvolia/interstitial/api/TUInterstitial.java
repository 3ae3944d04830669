// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * An interstitial of a placement. As in the SDK, the loaded ad is kept per placement, so any instance made for
 * the placement sees it ready and can show it; shown, it is displayed and then dismissed.
 */
public class TUInterstitial {
    private static final Map<String, TUAdInfo> READY = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private TUInterstitialListener listener;

    public TUInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Marks that the user reached the scenario; the stand-in keeps no statistics. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            READY.put(placementId, new TUAdInfo(placementId));
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return READY.containsKey(placementId);
    }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(READY.get(placementId));
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, String scenario) {
        TUAdInfo ad = READY.remove(placementId);
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onInterstitialAdVideoError(new AdError("4001", "ad not ready"));
                return;
            }
            listener.onInterstitialAdShow(ad);
            listener.onInterstitialAdVideoStart(ad);
            listener.onInterstitialAdVideoEnd(ad);
            listener.onInterstitialAdClose(ad);
        });
    }
}
