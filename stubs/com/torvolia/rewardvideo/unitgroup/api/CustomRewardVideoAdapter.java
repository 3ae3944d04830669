// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.rewardvideo.unitgroup.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUCustomLoadListener;

import java.util.Map;

/**
 * The base of a custom network's rewarded-video adapter. The SDK loads through internalLoad and shows through
 * internalShow, handing in the listeners the adapter reports to.
 */
public abstract class CustomRewardVideoAdapter {
    protected TUCustomLoadListener mLoadListener;
    protected TUBiddingListener mBiddingListener;
    protected CustomRewardedVideoEventListener mImpressionListener;

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract boolean isAdReady();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract void show(Activity activity);

    public int baseOnAdapterBridgeVersion() {
        return 0;
    }

    /** A network that does not bid answers no. */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, TUBiddingListener bidListener) {
        return false;
    }

    public final void internalLoad(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, TUCustomLoadListener listener) {
        mLoadListener = listener;
        loadCustomNetworkAd(context, serverExtras, localExtras);
    }

    public final void internalShow(Activity activity, CustomRewardedVideoEventListener listener) {
        mImpressionListener = listener;
        show(activity);
    }

    /** Reports a failed load to whoever asked: the bidding listener for a bid, else the load listener. */
    protected void notifyATLoadFail(String code, String message) {
        if (mBiddingListener != null) {
            mBiddingListener.onC2SBiddingResultWithCache(com.torvolia.core.api.TUBiddingResult.fail(code + " " + message), null);
        } else if (mLoadListener != null) {
            mLoadListener.onAdLoadError(code, message);
        }
    }
}
