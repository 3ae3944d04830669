// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.List;

/** A custom-adapter native ad: its parts as the adapter sets them; the SDK binds them through registerViewForInteraction. */
public abstract class PAGMNativeAd extends PAGMBaseAd {
    public PAGMAdCallback pagmNativeAdCallback;
    private String title;
    private String adDescription;
    private String actionText;
    private String iconUrl;
    private View mediaView;
    private View adLogoView;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setAdLogoView(View adLogoView) {
        this.adLogoView = adLogoView;
    }

    public abstract void registerViewForInteraction(PAGMViewBinder binder, List<View> clickViews);
}
