// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The base of the banner views: what the last load answered. */
public abstract class BaseAdView extends FrameLayout {
    protected BaseAdView(Context context) {
        super(context);
    }

    public abstract ResponseInfo getResponseInfo();
}
