// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame a native ad is rendered and prepared in. */
public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) {
        super(context);
    }
}
