// Stands in for the Vungle/Liftoff Monetize SDK (com.vungle:vungle-ads), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.vungle.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** A banner's plain view. */
public class VungleBannerView extends FrameLayout {
    private final String placementId;

    public VungleBannerView(Context context, String placementId, VungleAdSize adSize) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.LTGRAY);
    }

    public String getPlacementId() {
        return placementId;
    }
}
