// Stands in for the rest of the TorvoLia SDK's Kwai network adapter (com.torvolia.network.kwai), which no
// registry serves: only the members the adapter calls. It initializes the Kwai SDK once and reports loads to the
// TorvoLia listeners.
package com.torvolia.network.kwai;

import android.content.Context;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.LoadedRewardAd;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUBiddingResult;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.core.api.TUInitMediation;

import java.util.Map;

public class KwaiTUInitManager extends TUInitMediation {
    private static final KwaiTUInitManager INSTANCE = new KwaiTUInitManager();
    private boolean initialized;

    public static KwaiTUInitManager getInstance() {
        return INSTANCE;
    }

    @Override
    public String getNetworkName() {
        return "Kwai";
    }

    @Override
    public String getNetworkVersion() {
        return KwaiAdSDK.getSdkVersion();
    }

    public int getAdapterBridgeVersion() {
        return 1;
    }

    /** Initializes the Kwai SDK with the app id and token the server sends, once; later calls succeed at once. */
    @Override
    public void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback) {
        if (initialized) {
            callback.onSuccess();
            return;
        }
        KwaiAdSDK.init(context, getStringFromMap(serverExtras, "app_id"), getStringFromMap(serverExtras, "token"), new KwaiInitCallback() {
            @Override
            public void onSuccess() {
                initialized = true;
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code + " " + message);
            }
        });
    }

    /** A bid answers its price with the ad; a plain load reports the ad cached. */
    public void notifyAdLoadSuccess(boolean bidding, LoadedRewardAd ad, TUCustomLoadListener loadListener, TUBiddingListener biddingListener) {
        if (bidding && biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(TUBiddingResult.success(ad.getPrice()), ad);
        } else if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }

    /** Adds the caller's local extras to the request's, as text. */
    public void putExtras(Map<String, String> extras, Map<String, Object> localExtras) {
        if (localExtras == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : localExtras.entrySet()) {
            if (entry.getValue() != null) {
                extras.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
