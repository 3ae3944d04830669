/*
 * Loads a single rewarded interstitial ad from the Google Mobile Ads SDK and presents it through
 * the PAGMInterstitialAd contract. loadAd validates the slot id, builds a request and posts
 * RewardedInterstitialAd.load to the UI thread handler, reporting success or failure through the
 * load callback. The loaded ad is kept in mInterstitialAd, which getReqId and showAd read.
 * getMediaExtraInfo never reads it and always returns an empty map. showAd forwards full-screen
 * events to the inherited pagmInterstitialAdCallback and clears the ad after dismissal.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.admob.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.admob.AdMobUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Map;

public class AdMobInterstitialRewardInterstitialAdImpl extends PAGMInterstitialAd {

    private final PAGMInterstitialAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> callback;
    /**
     * Assigned on load success, set back to null on load failure and after dismissal; getReqId and
     * showAd test it for null before use.
     */
    public RewardedInterstitialAd mInterstitialAd;

    /**
     * No request is made here; the arguments are stored for loadAd, and the load callback must not
     * be null because it is invoked unchecked.
     */
    public AdMobInterstitialRewardInterstitialAdImpl(PAGMInterstitialAdConfiguration adConfiguration,
                                           PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        this.configuration = adConfiguration;
        this.callback = callback;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // Unlike the other two ad classes here, no ad object or type tag is added, so the map is
        // empty even after a successful load.
        return new ArrayMap<>();
    }

    @Override
    public String getReqId() {
        // Null results whenever no ad is held, which includes the time before loading and after
        // the ad is dismissed.
        if (mInterstitialAd != null) {
            return mInterstitialAd.getResponseInfo().getResponseId();
        }
        return null;
    }

    public void loadAd() {
        // A missing or empty adn_slot_id fails at once with code 101 on the calling thread, and no
        // load is queued.
        final String adUnitId = configuration.getServerParameters().getString("adn_slot_id");
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailure(new PAGMErrorModel(101, "Failed to load interstitial ad from AdMob. Missing or invalid adUnitId."));
            return;
        }

        AdRequest adRequest = AdMobUtils.createAdRequest(configuration);

        // Queued through Handler.post, so loadAd returns before the SDK call runs on the UI thread
        // and before any load callback can fire.
        PAGMUtils.getUiThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                // The catch sees only throwables raised synchronously by
                // RewardedInterstitialAd.load and turns them into code 104 plus the exception
                // message; asynchronous failures come through onAdFailedToLoad.
                try {
                    RewardedInterstitialAd.load(
                            configuration.getContext(),
                            adUnitId,
                            adRequest,
                            new RewardedInterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull RewardedInterstitialAd interstitialAd) {
                                    // Set before onSuccess so a caller's success handler can call
                                    // showAd or getReqId and find the ad present.
                                    mInterstitialAd = interstitialAd;
                                    callback.onSuccess(AdMobInterstitialRewardInterstitialAdImpl.this);
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Nulls the field first, then reports the SDK's own code and
                                    // message unchanged to the load callback.
                                    mInterstitialAd = null;
                                    callback.onFailure(new PAGMErrorModel(loadAdError.getCode(), loadAdError.getMessage()));
                                }
                            });
                }  catch (Throwable e) {
                    callback.onFailure(new PAGMErrorModel(104, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
                    PAGMLog.e("AMLoadInterstitial", e.getMessage());
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // A null field, either never loaded or already dismissed, falls to the else branch and
        // reports code 102.
        if (mInterstitialAd != null) {
            // The callback is attached before show so events from this showing are forwarded. Each
            // handler null-checks pagmInterstitialAdCallback, so a missing listener silences the
            // events without stopping the show.
            mInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback (){
                        @Override
                        public void onAdClicked() {
                            if (pagmInterstitialAdCallback != null) {
                                pagmInterstitialAdCallback.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (pagmInterstitialAdCallback != null) {
                                pagmInterstitialAdCallback.onAdDismissed();
                            }
                            // After dismissal the ad is dropped, so showing again reports 102 and
                            // getReqId returns null until another load succeeds.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // The ad is not cleared on a show failure, so the field still refers
                            // to it afterwards.
                            if (pagmInterstitialAdCallback != null) {
                                pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            if (pagmInterstitialAdCallback != null) {
                                // An impression produces onAdShowed followed by onAdReturnRevenue
                                // with null; no revenue amount is supplied.
                                pagmInterstitialAdCallback.onAdShowed();
                                pagmInterstitialAdCallback.onAdReturnRevenue(null);
                            }
                        }
                    }
            );
            // The SDK's show call for this format takes a reward listener, so an empty one is
            // passed in.
            mInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward is not reported to the mediation callback.
                }
            });
        } else {
            // The local name hides the load callback field; it refers to the inherited show
            // callback, which may be unset.
            PAGMAdCallback callback = pagmInterstitialAdCallback;
            if (callback != null) {
                callback.onAdShowFailed(new PAGMErrorModel(102, "Interstitial ad is not available"));
            }
        }
    }
}
