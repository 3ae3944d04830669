// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: a plain view that, once loaded, shows the word "Ad"; its impression comes when it is on screen. */
public final class AdView extends BaseAdView {
    /**
     * Loads reach no network: each one posts an "Ad" label, onAdLoaded and at most one impression,
     * and the paid-event listener is never called.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean impressed;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Unlike the SDK, which throws if the size or unit ID is unset, this loads anyway, and does
     * nothing without a listener.
     */
    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            responseInfo = new ResponseInfo();
            adListener.onAdLoaded();
            if (isAttachedToWindow()) {
                impress();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (responseInfo != null) {
            main.post(this::impress);
        }
    }

    private void impress() {
        if (impressed || destroyed || adListener == null) {
            return;
        }
        impressed = true;
        adListener.onAdImpression();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
