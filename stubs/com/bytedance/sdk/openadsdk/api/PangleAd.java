// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

/** A loaded ad: ready until shown once; showing it reports shown, its revenue and, for full-screen ads, dismissed. */
public abstract class PangleAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final PAGRevenueInfo revenueInfo = new PAGRevenueInfo(new PAGAdEcpmInfo("pangle", "0"));
    private boolean shown;

    public PAGRevenueInfo getPAGRevenueInfo() {
        return revenueInfo;
    }

    public boolean isReady() {
        return !shown;
    }

    /** Reports shown and the revenue to callback; a second show fails. */
    protected final boolean reportShown(PAGAdInteractionCallback callback) {
        if (shown) {
            if (callback != null) callback.onAdShowFailed(new PAGErrorModel(10, "The ad has already been shown."));
            return false;
        }
        shown = true;
        revenueInfo.setShowEcpm(revenueInfo.getWinEcpm());
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdReturnRevenue(revenueInfo.getShowEcpm());
        }
        return true;
    }

    /** Shows a full-screen ad over activity: shown, [whileShown], then dismissed. */
    protected final void present(Activity activity, PAGAdInteractionCallback callback, Runnable whileShown) {
        MAIN.post(() -> {
            if (!reportShown(callback)) return;
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissed();
        });
    }
}
