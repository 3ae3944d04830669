/*
 * Adapts Kwai rewarded video ads to the mediation framework's CustomRewardVideoAdapter contract. A
 * load reads the placement id and bid floor from server extras and initializes the SDK through the
 * shared KwaiTUInitManager singleton. It then builds a reward loader whose callbacks store the
 * loaded ad and report success or failure to the framework's listeners. Bidding requests reuse the
 * same load path with a flag set, which changes how success is reported and adds floor extras to
 * the request. Show and playback events are relayed to the impression listener, and destory
 * releases the loader.
 */
package com.torvolia.network.kwai;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

import com.kwai.network.sdk.api.AdLoadListener;
import com.kwai.network.sdk.api.AdLoader;
import com.kwai.network.sdk.api.AdError;
import com.kwai.network.sdk.api.RewardAdInteractionListener;
import com.kwai.network.sdk.api.RewardAdLoaderConfig;
import com.kwai.network.sdk.api.RewardAdRequest;
import com.kwai.network.sdk.api.LoadedRewardAd;

public class KwaiTURewardedVideoAdapter extends CustomRewardVideoAdapter {
    /**
     * Sent to the SDK as the "knMediationType" request extra on every load.
     */
    private static final int mediationType = 2;
    private LoadedRewardAd loadedAd;
    private AdLoader adLoader;

    /**
     * Set only by startBiddingRequest and never reset here, so once true it stays true for this
     * instance's later loads.
     */
    private boolean bidding;
    private double bidFloor;

    private String placementId;

    /**
     * Releasing the loader and dropping the ad makes isAdReady return false afterwards.
     */
    @Override
    public void destory() {
        if (adLoader != null) {
            adLoader.release();
            adLoader = null;
        }

        if (loadedAd != null) {
            loadedAd = null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return KwaiTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return KwaiTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public boolean isAdReady() {
        // Ready only after onAdLoadSuccess has stored an ad that the SDK itself still reports as
        // ready.
        return loadedAd != null && loadedAd.isReady();
    }

    @Override
    public void loadCustomNetworkAd(Context context, final Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        placementId = TUInitMediation.getStringFromMap(serverExtras, "tagid");
        // Only used later in bidding mode, and only when it is positive.
        bidFloor = TUInitMediation.getDoubleFromMap(serverExtras, "bid_floor");

        // An empty or missing "tagid" fails the load before any SDK initialization is attempted.
        if (TextUtils.isEmpty(placementId)) {
            notifyATLoadFail("", "tagId is null or empty.");
            return;
        }
        KwaiTUInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // Loading waits for init success, because the loader manager comes from the
                // initialized KwaiAdSDK.
                loadRewardAd(localExtras);
            }

            @Override
            public void onFail(String error) {
                notifyATLoadFail("", error);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (loadedAd != null) {
            // Exceptions from the SDK's show are caught and reported as a play failure instead of
            // reaching the caller.
            try {
                loadedAd.show(activity);
            } catch (Throwable e) {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("", "show failed: " + e.getMessage());
                }
            }

        } else {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("", "RewardVideo Ad is not ready.");
            }
        }
    }

    @Override
    public int baseOnAdapterBridgeVersion() {
        return KwaiTUInitManager.getInstance().getAdapterBridgeVersion();
    }

    @Override
    public boolean startBiddingRequest(Context context, final Map<String, Object> serverExtras, Map<String, Object> localExtras, final TUBiddingListener bidListener) {
        // The flag must be set before loading so the request extras and the success callback treat
        // this load as a bid. The method returns true regardless of outcome, because the result
        // arrives later through the load callbacks.
        bidding = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);

        return true;
    }


    private void loadRewardAd(Map<String, Object> localExtras) {
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        // A null manager means the SDK is not usable, which is handled by the else branch as a
        // load failure.
        if (kwaiAdLoaderManager != null) {
            adLoader = kwaiAdLoaderManager.buildRewardAdLoader(new RewardAdLoaderConfig.Builder(new AdLoadListener<LoadedRewardAd>() {
                @Override
                public void onAdLoadSuccess(@Nullable String posId, @NonNull LoadedRewardAd ad) {
                    loadedAd = ad;
                    // Passes the bidding flag and both listeners to the init manager, which
                    // performs the success reporting.
                    KwaiTUInitManager.getInstance().notifyAdLoadSuccess(bidding, loadedAd, mLoadListener, mBiddingListener);
                }

                @Override
                public void onAdLoadFailed(@Nullable String posId, @NonNull AdError adError) {
                    // The numeric SDK error code is turned into a string to fit the framework's
                    // code parameter.
                    notifyATLoadFail(String.valueOf(adError.getCode()), adError.getMessage());
                }

                @Override
                public void onAdLoadStart(@Nullable String posId) {

                }
            }).setInteractionListener(new RewardAdInteractionListener() {
                // Each interaction callback checks mImpressionListener for null, since events can
                // arrive when no impression listener is attached.
                @Override
                public void onAdShow() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayStart();
                    }
                }

                @Override
                public void onAdShowFailed(@NonNull AdError adError) {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(adError.getCode()), adError.getMessage());
                    }
                }

                @Override
                public void onAdClose() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdClosed();
                    }
                }

                @Override
                public void onAdClick() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayClicked();
                    }
                }

                @Override
                public void onRewardEarned() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onReward();
                    }
                }

                @Override
                public void onAdPlayComplete() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayEnd();
                    }
                }
            }).build());


            RewardAdRequest request = new RewardAdRequest(placementId);
            // Floor extras are sent only for bidding loads with a positive floor. For example,
            // bid_floor 0.5 sends "bidfloor"="0.5" and "bidfloorcur"="USD", while a floor of 0 or
            // a non-bidding load sends neither.
            if (bidding) {
                if (bidFloor > 0) {
                    request.extras.put("bidfloor", String.valueOf(bidFloor));
                    request.extras.put("bidfloorcur", "USD");
                }
            }
            request.extras.put("knMediationType", String.valueOf(mediationType));

            // Local extras are merged into the request extras after the adapter's own keys are
            // written.
            KwaiTUInitManager.getInstance().putExtras(request.extras, localExtras);

            // The loader stays in a field so destory can release it later.
            adLoader.loadAd(request);
        } else {
            notifyATLoadFail("", "Initialization failed or the SDK was not initialized, and the obtained loaderManager was empty.");
        }
    }
}
