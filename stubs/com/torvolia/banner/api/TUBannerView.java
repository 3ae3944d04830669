// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;

/** A banner: a plain view that, once loaded, shows the word "Ad", and reports its impression when on screen. */
public class TUBannerView extends FrameLayout {
    private String placementId;
    private TUBannerListener listener;
    private TUAdInfo ad;
    private boolean impressed;
    private boolean destroyed;

    public TUBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Marks that the user reached the scenario; the stand-in keeps no statistics. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(TUBannerListener listener) {
        this.listener = listener;
    }

    public void setScenario(String scenario) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ad = new TUAdInfo(placementId);
            impressed = false;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            if (isAttachedToWindow()) {
                impress();
            }
        });
    }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(ad);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impress();
    }

    private void impress() {
        if (ad != null && !impressed && !destroyed && listener != null) {
            impressed = true;
            listener.onBannerShow(ad);
        }
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        removeAllViews();
    }
}
