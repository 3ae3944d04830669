// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The app's views of a self-rendered native ad; those set here are made clickable when the ad is prepared. */
public class TUNativePrepareInfo {
    private final List<View> clickViews = new ArrayList<>();

    private void add(View view) {
        if (view != null) {
            clickViews.add(view);
        }
    }

    List<View> getClickViews() {
        return clickViews;
    }

    public void setTitleView(View view) {
        add(view);
    }

    public void setDescView(View view) {
        add(view);
    }

    public void setCtaView(View view) {
        add(view);
    }

    public void setIconView(View view) {
        add(view);
    }

    public void setMainImageView(View view) {
        add(view);
    }

    public void setAdLogoView(View view) {
        add(view);
    }

    /** The close view closes the ad rather than clicking it; the stand-in leaves it alone. */
    public void setCloseView(View view) {
    }
}
