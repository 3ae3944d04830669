// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

import android.view.View;

/** The parts of a self-rendered native ad. */
public interface ITUThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    View getAdMediaView();

    String getIconImageUrl();

    View getAdLogoView();
}
