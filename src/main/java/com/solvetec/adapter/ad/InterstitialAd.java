/*
 * Wraps a TU interstitial as a PAGM interstitial ad. loadAd submits a load task carrying this
 * object, its configuration and its load callback to the PAGM executor, and the TU interstitial
 * listener methods here report the outcome. Load success or failure goes through mCallback, while
 * show, click, close and video-error events go through the inherited pagmInterstitialAdCallback.
 * Both load and show copy the current ad's info into mAdInfo and set the bidding CPM, network name
 * and event extra from it.
 */
package com.solvetec.adapter.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.solvetec.adapter.MyAdapterUtils;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.interstitial.api.TUInterstitial;
import com.torvolia.interstitial.api.TUInterstitialListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.InterstitialAdLoadTask;

public class InterstitialAd extends PAGMInterstitialAd implements TUInterstitialListener {

    private TUAdInfo mAdInfo;

    /**
     * Nothing in this class assigns this field, so isReadyStatus defers to the parent until it is
     * set from outside.
     */
    public TUInterstitial mInterstitialAd;

    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;

    public InterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        this.mConfiguration = configuration;
        this.mCallback = callback;
    }


    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> maps = new HashMap<>();
        if (mAdInfo != null) {
            maps.put("at_top_ad_info", mAdInfo);
        }
        return maps;
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isAdReady()) {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
            } else {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }
        return super.isReadyStatus();
    }

    public void loadAd() {
        PAGMUtils.getThreadExecutor().submit(new InterstitialAdLoadTask(this, mConfiguration, mCallback));
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // Shows only when the ad is ready, and otherwise does nothing and sends no show-failed
        // event.
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        }
    }

    @Override
    public void onInterstitialAdClicked(TUAdInfo tuAdInfo) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdClicked();
        }
    }

    @Override
    public void onInterstitialAdShow(TUAdInfo tuAdInfo) {
        // Replaces the stored info, the CPM (eCPM times 100) and the event extra with the shown
        // ad's values before the show and revenue events go out.
        if (tuAdInfo != null) {
            mAdInfo = tuAdInfo;
            setClientBiddingCpm(tuAdInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(tuAdInfo.getNetworkFirmId()));
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(tuAdInfo));

        }
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowed();
            pagmInterstitialAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onInterstitialAdClose(TUAdInfo tuAdInfo) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Reads the top-ranked ad after loading, so a top eCPM of 3.0 sets a bidding CPM of 300.
        // Success is reported even when the status has no top ad info.
        TUAdStatusInfo statusInfo = mInterstitialAd.checkAdStatus();
        if (statusInfo != null && statusInfo.getTUTopAdInfo() != null) {
            TUAdInfo tuAdInfo = statusInfo.getTUTopAdInfo();
            mAdInfo = tuAdInfo;
            setClientBiddingCpm(tuAdInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(tuAdInfo.getNetworkFirmId()));
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(tuAdInfo));
        }
        mCallback.onSuccess(this);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        // Load failures map to code -1, with the error's string form as the message.
        mCallback.onFailure(new PAGMErrorModel(-1, adError.toString()));
    }

    @Override
    public void onInterstitialAdVideoStart(TUAdInfo tuAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoEnd(TUAdInfo tuAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // Reports a video error as a show failure with code -1, but only when both a show callback
        // and an error object are present.
        if (pagmInterstitialAdCallback != null) {
            if (adError != null) {
                PAGMErrorModel pagmErrorModel = new PAGMErrorModel(-1, adError.toString());
                pagmInterstitialAdCallback.onAdShowFailed(pagmErrorModel);
            }
        }
    }
}
