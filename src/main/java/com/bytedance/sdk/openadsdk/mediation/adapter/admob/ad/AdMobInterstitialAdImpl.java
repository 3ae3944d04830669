/*
 * Loads a single interstitial-format ad from the Google Mobile Ads SDK and exposes it through the
 * PAGMInterstitialAd contract. The caller builds the object with a configuration and a load
 * callback, then calls loadAd. loadAd reads the slot id, builds a request and posts the SDK load
 * to the UI thread handler, so the result arrives later through the load callback. The loaded ad
 * lives in mInterstitialAd, which getMediaExtraInfo, getReqId and showAd all read. showAd forwards
 * click, dismiss, show-failure and impression events to the inherited pagmInterstitialAdCallback
 * and drops the ad once it is dismissed.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class AdMobInterstitialAdImpl extends PAGMInterstitialAd {

    private final PAGMInterstitialAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> callback;
    /**
     * Set only by a successful load; null before loading, after a failed load and after dismissal,
     * and every reader checks it first.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Only stores its arguments; nothing is requested until loadAd runs. The load callback is
     * later called without a null check, so it must be non-null.
     */
    public AdMobInterstitialAdImpl(PAGMInterstitialAdConfiguration adConfiguration,
                                   PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        this.configuration = adConfiguration;
        this.callback = callback;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // Stays empty while no ad is held, so callers get an empty map rather than null before
        // loading or after dismissal.
        Map<String, Object> result = new ArrayMap<>();
        if (mInterstitialAd != null) {
            // Hands out the SDK ad object itself together with the fixed type tag 8, whereas
            // AdMobInterstitialRewardAdImpl uses 7 for its rewarded ad.
            result.put("admob_ad", mInterstitialAd);
            result.put("ad_type", 8);
        }
        return result;
    }

    @Override
    public String getReqId() {
        // Returns null whenever no ad is held, so callers must handle null both before loading and
        // after the ad has been dismissed.
        if (mInterstitialAd != null) {
            return mInterstitialAd.getResponseInfo().getResponseId();
        }
        return null;
    }

    public void loadAd() {
        // If adn_slot_id is absent or empty, TextUtils.isEmpty is true: error 101 is reported
        // synchronously on the caller's thread and nothing is posted.
        String adUnitId = configuration.getServerParameters().getString("adn_slot_id");
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailure(new PAGMErrorModel(101, "Failed to load interstitial ad from AdMob. Missing or invalid adUnitId."));
            return;
        }

        AdRequest adRequest = AdMobUtils.createAdRequest(configuration);

        // Handler.post only queues the runnable, so loadAd returns before any load callback fires,
        // and InterstitialAd.load itself is called on the UI thread.
        PAGMUtils.getUiThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only throwables raised synchronously by the load call reach the catch and are
                // reported as code 104 with the exception message; failures the SDK reports later
                // arrive through onAdFailedToLoad instead.
                try {
                    InterstitialAd.load(
                            configuration.getContext(),
                            adUnitId,
                            adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The ad is stored before onSuccess, so a caller reacting to
                                    // success can immediately call showAd, getReqId or
                                    // getMediaExtraInfo.
                                    mInterstitialAd = interstitialAd;
                                    callback.onSuccess(AdMobInterstitialAdImpl.this);
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // The SDK's error code and message pass through unchanged;
                                    // only load-time problems found before the request use the
                                    // adapter's own codes.
                                    callback.onFailure(new PAGMErrorModel(loadAdError.getCode(), loadAdError.getMessage()));
                                    mInterstitialAd = null;
                                }
                            });
                } catch (Throwable e) {
                    callback.onFailure(new PAGMErrorModel(104, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
                    PAGMLog.e("AMLoadInterstitial", e.getMessage());
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // With no loaded ad, for example a second show after dismissal, the else branch reports
        // code 102 instead of showing.
        if (mInterstitialAd != null) {
            // The content callback is attached before show so every event of this showing reaches
            // the mediation callback. Each handler null-checks pagmInterstitialAdCallback, so the
            // ad still shows when no listener is registered, but reports nothing.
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
                            // Clearing the ad makes a later showAd report 102, getReqId return
                            // null and getMediaExtraInfo return an empty map.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // A show failure does not clear mInterstitialAd, so the ad reference
                            // is kept.
                            if (pagmInterstitialAdCallback != null) {
                                pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            if (pagmInterstitialAdCallback != null) {
                                // On each impression the listener first gets onAdShowed, then
                                // onAdReturnRevenue with null, because no revenue value is passed
                                // on.
                                pagmInterstitialAdCallback.onAdShowed();
                                pagmInterstitialAdCallback.onAdReturnRevenue(null);
                            }
                        }
                    }
            );
            mInterstitialAd.show(activity);
        } else {
            // This local name shadows the load callback field; it holds the inherited show
            // callback, which may still be unset.
            PAGMAdCallback callback = pagmInterstitialAdCallback;
            if (callback != null) {
                callback.onAdShowFailed(new PAGMErrorModel(102, "Interstitial ad is not available"));
            }
        }
    }
}
