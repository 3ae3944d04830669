// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.banner.api;

import android.content.Context;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUNetworkConfirmInfo;

/** A banner listener that is also told of deep links and download confirmations; the stand-in sends neither. */
public interface TUBannerExListener extends TUBannerListener {
    void onDeeplinkCallback(boolean isRefresh, TUAdInfo info, boolean isSuccess);

    void onDownloadConfirm(Context context, TUAdInfo info, TUNetworkConfirmInfo confirmInfo);
}
