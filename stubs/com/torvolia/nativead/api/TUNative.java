// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A native request of a placement. As in the SDK, the loaded ad is kept per placement until the app takes it
 * with getNativeAd.
 */
public class TUNative {
    private static final Map<String, NativeAd> READY = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final TUNativeNetworkListener listener;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The request's local extras (the wanted view size); the stand-in's plain ad fits any size. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        main.post(() -> {
            READY.put(placementId, new NativeAd(context, new TUAdInfo(placementId)));
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    public TUAdStatusInfo checkAdStatus() {
        NativeAd ad = READY.get(placementId);
        return new TUAdStatusInfo(ad == null ? null : ad.info);
    }

    /** Takes the placement's loaded ad; null when none is ready. */
    public NativeAd getNativeAd() {
        return READY.remove(placementId);
    }
}
