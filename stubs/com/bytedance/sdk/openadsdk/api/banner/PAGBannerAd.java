// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.PangleAd;

/** A loaded banner: a plain view of the requested size that reports shown and its revenue once it is on screen. */
public class PAGBannerAd extends PangleAd {
    private final TextView bannerView;
    private PAGBannerAdInteractionCallback callback;

    PAGBannerAd(PAGBannerRequest request) {
        Context context = request.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        PAGBannerSize size = request.getAdSize();
        bannerView = new TextView(context);
        bannerView.setText("Ad");
        bannerView.setGravity(Gravity.CENTER);
        bannerView.setBackgroundColor(Color.LTGRAY);
        bannerView.setTextColor(Color.BLACK);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.getWidth() * density), Math.round(size.getHeight() * density)));
        bannerView.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (isReady()) reportShown(callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new PAGBannerAd(request)));
    }

    public void setAdInteractionCallback(PAGBannerAdInteractionCallback callback) {
        this.callback = callback;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        callback = null;
    }
}
