// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.List;

/** A loaded native ad: once its views are registered it reports shown and its revenue; its clickable views report clicks. */
public class PAGNativeAd extends PangleAd {
    private final PAGNativeAdData nativeAdData;

    PAGNativeAd(PAGNativeRequest request) {
        nativeAdData = new PAGNativeAdData(request.getContext());
    }

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new PAGNativeAd(request)));
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void registerViewForInteraction(PAGViewBinder binder, List<View> clickViews, PAGNativeAdInteractionCallback callback) {
        for (View view : clickViews) {
            if (view != binder.getDislikeView()) view.setOnClickListener(v -> callback.onAdClicked());
        }
        MAIN.post(() -> reportShown(callback));
    }
}
