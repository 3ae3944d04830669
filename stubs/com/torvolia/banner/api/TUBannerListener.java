// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.banner.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TUBannerListener {
    void onBannerLoaded();

    void onBannerFailed(AdError error);

    void onBannerClicked(TUAdInfo info);

    void onBannerShow(TUAdInfo info);

    void onBannerClose(TUAdInfo info);

    void onBannerAutoRefreshed(TUAdInfo info);

    void onBannerAutoRefreshFail(AdError error);
}
