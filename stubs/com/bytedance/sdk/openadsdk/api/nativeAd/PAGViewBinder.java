// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Names the views of the app's native layout that show the ad's parts. */
public final class PAGViewBinder {
    private final Builder builder;

    PAGViewBinder(Builder builder) {
        this.builder = builder;
    }

    public View getDislikeView() {
        return builder.dislikeView;
    }

    public static final class Builder {
        final ViewGroup container;
        TextView titleTextView;
        TextView descriptionTextView;
        ViewGroup logoViewGroup;
        ImageView iconImageView;
        ViewGroup mediaContentViewGroup;
        View dislikeView;

        public Builder(ViewGroup container) {
            this.container = container;
        }

        public Builder titleTextView(TextView view) {
            titleTextView = view;
            return this;
        }

        public Builder descriptionTextView(TextView view) {
            descriptionTextView = view;
            return this;
        }

        public Builder logoViewGroup(ViewGroup view) {
            logoViewGroup = view;
            return this;
        }

        public Builder iconImageView(ImageView view) {
            iconImageView = view;
            return this;
        }

        public Builder mediaContentViewGroup(ViewGroup view) {
            mediaContentViewGroup = view;
            return this;
        }

        public Builder dislikeView(View view) {
            dislikeView = view;
            return this;
        }

        public PAGViewBinder build() {
            return new PAGViewBinder(this);
        }
    }
}
