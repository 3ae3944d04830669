/*
 * Bridges a TorvoLia rewarded video into the PAGM reward ad. loadAd submits a RewardAdLoadTask to
 * the PAGM thread executor, while mRewardVideoAd is public and set outside this class before the
 * load listener reads its status. The load outcome goes to the load callback; play start, play
 * failure, click, close and reward events go to pagmRewardAdCallback when it is set. Top ad info
 * from load, and later from play start, updates the bidding values and getMediaExtraInfo.
 */
package com.solvetec.adapter.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.solvetec.adapter.MyAdapterUtils;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.rewardvideo.api.TURewardVideoAd;
import com.torvolia.rewardvideo.api.TURewardVideoListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.RewardAdLoadTask;

/**
 * Adapts a TorvoLia rewarded video to the PAGM reward ad. It reports load results to the load
 * callback and show events to pagmRewardAdCallback.
 */
public class RewardAd extends PAGMRewardAd implements TURewardVideoListener {

    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;

    /**
     * showAd reads this without a null check, whereas isReadyStatus tolerates null.
     */
    public TURewardVideoAd mRewardVideoAd;
    private TUAdInfo mAdInfo;

    public RewardAd(
            PAGMRewardAdConfiguration params, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mConfiguration = params;
        mCallback = callback;
    }

    public void loadAd() {
        PAGMUtils.getThreadExecutor().submit(new RewardAdLoadTask(RewardAd.this, mConfiguration, mCallback));
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtras) {
        // Shows only when the ad reports ready; otherwise it returns without any callback.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        TUAdStatusInfo adStatusInfo = mRewardVideoAd.checkAdStatus();
        if (adStatusInfo != null && adStatusInfo.getTUTopAdInfo() != null) {
            TUAdInfo adInfo = adStatusInfo.getTUTopAdInfo();
            mAdInfo = adInfo;
            // Bidding CPM is the eCPM times 100, so 2.0 reports 200; without top ad info these
            // setters are skipped but success is still reported.
            setClientBiddingCpm(adInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(adInfo.getNetworkFirmId()));
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(adInfo));
        }
        mCallback.onSuccess(this);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // Every load failure uses code -1, with the error's string form as the message.
        mCallback.onFailure(new PAGMErrorModel(-1, adError.toString()));
    }

    @Override
    public void onRewardedVideoAdPlayStart(TUAdInfo tuAdInfo) {
        // Info delivered at play start replaces the data taken at load time.
        if (tuAdInfo != null) {
            mAdInfo = tuAdInfo;
            setClientBiddingCpm(mAdInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(mAdInfo.getNetworkFirmId()));
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(mAdInfo));
        }
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdShowed();
            // Revenue is reported with a null argument right after the show event.
            pagmRewardAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(TUAdInfo tuAdInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, TUAdInfo tuAdInfo) {
        if (pagmRewardAdCallback != null) {
            // A playback failure is passed on as a show failure with code -1.
            pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(-1, adError.toString()));
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(TUAdInfo tuAdInfo) {
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdClicked();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(TUAdInfo tuAdInfo) {
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onReward(TUAdInfo tuAdInfo) {
        // The reward needs both the callback and info; its amount and name come from the scenario
        // reward fields.
        if (pagmRewardAdCallback != null && tuAdInfo != null) {
            PAGMRewardItem rewardItem = new PAGMRewardItem(tuAdInfo.getScenarioRewardNumber(), tuAdInfo.getScenarioRewardName());
            pagmRewardAdCallback.onUserEarnedReward(rewardItem);
        }
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // The ready state maps straight through; with no ad object the base class decides.
        if (mRewardVideoAd != null) {
            if (mRewardVideoAd.isAdReady()) {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
            } else {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }
        return super.isReadyStatus();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // A new map on each call; it stays empty until ad info is known.
        Map<String, Object> extraInfo = new HashMap<>();
        if (mAdInfo != null) {
            extraInfo.put("at_top_ad_info", mAdInfo);
        }
        return extraInfo;
    }
}
