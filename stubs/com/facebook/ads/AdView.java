// Stands in for Meta Audience Network (com.facebook.android:audience-network-sdk), which no configured registry serves:
// only the members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

/** A banner's plain view for a placement and its bid. */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, String bidPayload) throws Exception {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
