// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/** Loads native ads: each load fills; rendering one writes its texts into the bound views and pays its revenue. */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;
    private String placement;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onNativeAdLoaded(null, new MaxAd(adUnitId));
            }
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        setText(view, view.binder.titleTextViewId, "Ad");
        setText(view, view.binder.bodyTextViewId, ad.getNetworkName());
        setText(view, view.binder.callToActionButtonId, "Open");
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        return true;
    }

    private static void setText(View root, int id, String text) {
        View view = id == View.NO_ID ? null : root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void destroy() {
        destroyed = true;
    }

    /** Releases one ad this loader filled; the loader itself stays usable. */
    public void destroy(MaxAd ad) {
    }
}
