// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** A native ad's media: here always one still image, no video. */
public final class MediaContent {
    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
