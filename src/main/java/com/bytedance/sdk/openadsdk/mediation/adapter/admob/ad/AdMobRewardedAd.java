/*
 * Wraps an AdMob rewarded ad as a PAGMRewardAd for the mediation layer. loadAd reads the AdMob
 * unit id from the configuration's server parameters, builds a request with AdMobUtils and starts
 * the AdMob load through PAGMUtils.runOnUiThread. The result goes to the load callback given to
 * the constructor. A loaded RewardedAd is kept in a field that getReqId, getMediaExtraInfo and
 * showAd all read, so showAd only works after a successful load. While the ad is shown, AdMob's
 * full-screen and reward events are forwarded to the inherited pagmRewardAdCallback, which may be
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.admob.ad;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.admob.AdMobUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

public class AdMobRewardedAd extends PAGMRewardAd {

    private static final String TAG = "AdMobRewardedAd";

    private final PAGMRewardAdConfiguration mConfiguration;

    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;

    /**
     * Set only by a successful load and cleared on load failure or dismissal; null means there is
     * nothing to show.
     */
    public RewardedAd admobRewardedAd;

    public AdMobRewardedAd(PAGMRewardAdConfiguration adConfiguration,
                           PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.mConfiguration = adConfiguration;
        this.mCallback = callback;
    }

    /**
     * Returns an empty map until a load succeeds; after that it holds the AdMob ad object under
     * "admob_ad" and the fixed value 7 under "ad_type".
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new ArrayMap<>();
        if (admobRewardedAd != null) {
            info.put("admob_ad", admobRewardedAd);
            info.put("ad_type", 7);
        }
        return info;
    }

    /**
     * Null before a successful load and after dismissal; otherwise the AdMob response id of the
     * held ad.
     */
    @Override
    public String getReqId() {
        String reqId = null;
        if (admobRewardedAd != null) reqId = admobRewardedAd.getResponseInfo().getResponseId();
        return reqId;
    }

    /**
     * The outcome is reported only through mCallback: 101 for an empty slot id, AdMob's own code
     * and message on a load failure, 104 if starting the load throws, and onSuccess with this
     * wrapper otherwise.
     */
    public void loadAd() {
        final Bundle serverParameters = mConfiguration.getServerParameters();
        final String adUnitId = serverParameters.getString("adn_slot_id");

        // This check runs before any UI-thread work, so this failure is reported on the caller's
        // thread before loadAd returns.
        if (TextUtils.isEmpty(adUnitId)) {
            int errorCode = 101;
            String errorMsg = "Failed to load rewarded ad from AdMob. Missing or invalid adUnitId.";
            mCallback.onFailure(new PAGMErrorModel(errorCode, errorMsg));
            return;
        }

        // The request is built on the calling thread and captured by the task below.
        final AdRequest adRequest = AdMobUtils.createAdRequest(mConfiguration);

        PAGMUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    RewardedAd.load(mConfiguration
                                    .getContext(),
                            adUnitId,
                            adRequest,
                            new RewardedAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                    // The ad is stored before onSuccess so that a caller can query
                                    // or show it from inside onSuccess.
                                    admobRewardedAd = rewardedAd;
                                    mCallback.onSuccess(AdMobRewardedAd.this);
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Clearing here also drops an ad from an earlier load, so
                                    // after a failed reload showAd reports 102.
                                    admobRewardedAd = null;
                                    mCallback.onFailure(new PAGMErrorModel(loadAdError.getCode(), loadAdError.getMessage()));
                                }
                            }
                    );
                } catch (Throwable e) {
                    // Any throwable raised while starting the load becomes error 104 carrying the
                    // exception's message, and it is also logged.
                    int errorCode = 104;
                    String errorMsg = "Failed to load banner ad from ADN, internal error: " + e.getMessage();
                    mCallback.onFailure(new PAGMErrorModel(errorCode, errorMsg));
                    PAGMLog.e("AMLoadReward", e.getMessage());
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> paramsMap) {
        // Without a loaded ad the show fails with 102, and nothing is reported if no show callback
        // is registered.
        if (admobRewardedAd == null) {
            if (pagmRewardAdCallback != null) {
                int errorCode = 102;
                String errorMsg = "Reward ad is not available";

                pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(errorCode, errorMsg));
            }
            return;
        }

        // The listener is attached before show() so that events raised during display reach it.
        admobRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdDismissed();
                }
                // Cleared after dismissal, so a second showAd on this wrapper fails with 102 until
                // loadAd succeeds again.
                admobRewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show does not clear the ad, so showAd can be called again.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowFailed(
                            new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }
            }

            @Override
            public void onAdImpression() {
                if (pagmRewardAdCallback != null) {
                    // Each impression is reported both as shown and as a revenue event, with null
                    // revenue data.
                    pagmRewardAdCallback.onAdShowed();
                    pagmRewardAdCallback.onAdReturnRevenue(null);
                }
            }
        });

        // AdMob's reward amount and type are copied into a PAGMRewardItem for the mediation
        // callback.
        admobRewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(rewardItem.getAmount(), rewardItem.getType()));
                }
            }
        });
    }
}
