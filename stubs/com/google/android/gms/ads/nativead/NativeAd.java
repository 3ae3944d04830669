// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** A loaded native ad: plain text assets, a grey placeholder icon and image; its impression and clicks go to the loader's AdListener. */
public class NativeAd {
    private final AdListener adListener;
    private final Image icon = new Image(new ColorDrawable(Color.GRAY));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.LTGRAY));
    private final ResponseInfo responseInfo = new ResponseInfo();
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(Context context, AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "A sponsored message";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    void recordImpression() {
        if (impressed || destroyed || adListener == null) {
            return;
        }
        impressed = true;
        adListener.onAdImpression();
    }

    void recordClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return null;
        }
    }
}
