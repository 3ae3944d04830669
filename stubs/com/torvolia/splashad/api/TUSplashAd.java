// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A splash ad of a placement. As in the SDK, the loaded ad is kept per placement; shown, it puts a plain view
 * with the word "Ad" into the container, then is dismissed and takes the view away.
 */
public class TUSplashAd {
    private static final Map<String, TUAdInfo> READY = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final TUSplashAdListener listener;

    public TUSplashAd(Context context, String placementId, TUSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Marks that the user reached the scenario; the stand-in keeps no statistics. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void loadAd() {
        main.post(() -> {
            READY.put(placementId, new TUAdInfo(placementId));
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return READY.containsKey(placementId);
    }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(READY.get(placementId));
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, String scenario) {
        TUAdInfo ad = READY.remove(placementId);
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (ad == null || container == null) {
                listener.onNoAdError(new AdError("4001", "ad not ready"));
                return;
            }
            TextView view = new TextView(activity);
            view.setText("Ad");
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.LTGRAY);
            view.setGravity(Gravity.CENTER);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow(ad);
            main.post(() -> {
                container.removeView(view);
                listener.onAdDismiss(ad, new TUSplashAdExtraInfo());
            });
        });
    }
}
