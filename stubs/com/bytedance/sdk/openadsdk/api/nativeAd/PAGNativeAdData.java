// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** The parts of a native ad: plain texts, an "AD" mark, a grey media view and no icon. */
public final class PAGNativeAdData {
    private final View adLogoView;
    private final View mediaView;

    PAGNativeAdData(Context context) {
        TextView logo = new TextView(context);
        logo.setText("AD");
        adLogoView = logo;
        mediaView = new View(context);
        mediaView.setBackgroundColor(Color.LTGRAY);
        mediaView.setMinimumHeight(Math.round(120 * context.getResources().getDisplayMetrics().density));
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Pangle";
    }

    public String getButtonText() {
        return "Open";
    }

    public View getAdLogoView() {
        return adLogoView;
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public View getMediaView() {
        return mediaView;
    }
}
