// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of the app's native layout that show a custom-adapter native ad's parts. */
public final class PAGMViewBinder {
    private final ViewGroup containerViewGroup;
    private final TextView titleTextView;
    private final TextView descriptionTextView;
    private final View callToActionButtonView;
    private final ImageView iconImageView;
    private final ViewGroup mediaContentViewGroup;
    private final ViewGroup logoLayout;
    private final View dislikeView;

    public PAGMViewBinder(ViewGroup containerViewGroup, TextView titleTextView, TextView descriptionTextView,
                          View callToActionButtonView, ImageView iconImageView, ViewGroup mediaContentViewGroup,
                          ViewGroup logoLayout, View dislikeView) {
        this.containerViewGroup = containerViewGroup;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.callToActionButtonView = callToActionButtonView;
        this.iconImageView = iconImageView;
        this.mediaContentViewGroup = mediaContentViewGroup;
        this.logoLayout = logoLayout;
        this.dislikeView = dislikeView;
    }

    public ViewGroup getContainerViewGroup() {
        return containerViewGroup;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public View getCallToActionButtonView() {
        return callToActionButtonView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public ViewGroup getMediaContentViewGroup() {
        return mediaContentViewGroup;
    }

    public ViewGroup getLogoLayout() {
        return logoLayout;
    }

    public View getDislikeView() {
        return dislikeView;
    }
}
