// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torvolia.core.api.ITUThirdPartyMaterial;
import com.torvolia.core.api.TUAdInfo;

/**
 * A loaded self-rendered native ad with plain parts. Prepared in its view, it makes the given views clickable
 * and reports its impression once the view is on screen.
 */
public class NativeAd {
    final TUAdInfo info;
    private final Context context;
    private TUNativeEventListener listener;
    private boolean impressed;

    NativeAd(Context context, TUAdInfo info) {
        this.context = context;
        this.info = info;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ITUThirdPartyMaterial getAdMaterial() {
        return new ITUThirdPartyMaterial() {
            public String getTitle() {
                return "Ad";
            }

            public String getDescriptionText() {
                return "A plain stand-in ad";
            }

            public String getCallToActionText() {
                return "Open";
            }

            public View getAdMediaView() {
                View media = new View(context);
                media.setBackgroundColor(Color.LTGRAY);
                return media;
            }

            public String getIconImageUrl() {
                return null;
            }

            public View getAdLogoView() {
                return null;
            }
        };
    }

    public void setNativeEventListener(TUNativeEventListener listener) {
        this.listener = listener;
    }

    /** Puts the app's self-rendered view into the ad view, or a plain label when there is none. */
    public void renderAdContainer(TUNativeAdView view, View selfRenderView) {
        if (selfRenderView == null) {
            TextView label = new TextView(view.getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            view.addView(label);
        } else if (selfRenderView.getParent() == null) {
            view.addView(selfRenderView);
        }
    }

    public void prepare(TUNativeAdView view, TUNativePrepareInfo prepareInfo) {
        for (View clickView : prepareInfo.getClickViews()) {
            clickView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(view, info);
                }
            });
        }
        if (view.isAttachedToWindow()) {
            impress(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    impress(view);
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void impress(TUNativeAdView view) {
        if (!impressed && listener != null) {
            impressed = true;
            listener.onAdImpressed(view, info);
        }
    }
}
