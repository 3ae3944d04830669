/*
 * Wraps a TU banner view as a PAGM banner ad. loadAd submits a load task carrying this object, its
 * configuration and its load callback to the PAGM executor, and the TU banner listener methods
 * relay the results. The load outcome goes through mCallback, while shows, clicks, closes and
 * auto-refreshes go through the inherited pagmBannerAdCallback. Each time a banner loads, shows or
 * refreshes, mAdInfo and the bidding CPM are updated from the current ad, so getMediaExtraInfo
 * reflects the most recent banner.
 */
package com.solvetec.adapter.ad;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.solvetec.adapter.MyAdapterUtils;
import com.torvolia.banner.api.TUBannerExListener;
import com.torvolia.banner.api.TUBannerView;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.core.api.TUNetworkConfirmInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.BannerAdLoadTask;

public class BannerAd extends PAGMBannerAd implements TUBannerExListener {

    /**
     * Nothing in this class assigns this field, so getBannerView returns null and isReadyStatus
     * defers to the parent until it is set from outside.
     */
    public TUBannerView mBannerView;

    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;

    private TUAdInfo mAdInfo;

    public BannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        this.mConfiguration = configuration;
        this.mCallback = callback;
    }



    @Override
    public View getBannerView() {
        return mBannerView;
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
        if (mBannerView != null) {
            // Readiness comes from the banner's status check rather than from a direct ready flag.
            if (mBannerView.checkAdStatus().isReady()) {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
            } else {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }
        return super.isReadyStatus();
    }


    public void loadAd() {
        PAGMUtils.getThreadExecutor().submit(new BannerAdLoadTask(this, mConfiguration, mCallback));
    }

    @Override
    public void onDeeplinkCallback(boolean b, TUAdInfo tuAdInfo, boolean b1) {

    }

    @Override
    public void onDownloadConfirm(Context context, TUAdInfo tuAdInfo, TUNetworkConfirmInfo tuNetworkConfirmInfo) {

    }

    @Override
    public void onBannerLoaded() {
        // Multiplies eCPM by 100 to get the bidding CPM, so 2.0 gives 200. Success is reported
        // even if the status carries no top ad info.
        TUAdStatusInfo statusInfo = mBannerView.checkAdStatus();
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
    public void onBannerFailed(AdError adError) {
        // Load failures here use code 1, with the error's string form as the message.
        mCallback.onFailure(new PAGMErrorModel(1, adError.toString()));
    }

    @Override
    public void onBannerClicked(TUAdInfo tuAdInfo) {
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdClicked();
        }
    }

    @Override
    public void onBannerShow(TUAdInfo tuAdInfo) {
        // A show updates the stored info, the CPM and the network name, but leaves the event extra
        // as it was set at load or refresh.
        if (tuAdInfo != null) {
            mAdInfo = tuAdInfo;
            setClientBiddingCpm(tuAdInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(tuAdInfo.getNetworkFirmId()));
        }
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdShowed();
            pagmBannerAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onBannerClose(TUAdInfo tuAdInfo) {
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onBannerAutoRefreshed(TUAdInfo tuAdInfo) {
        // Treats each auto-refresh as a fresh show: the ad info and bidding fields are replaced
        // with the new banner's, and a show and revenue event are reported again.
        if (tuAdInfo != null) {
            mAdInfo = tuAdInfo;
            setClientBiddingCpm(tuAdInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(tuAdInfo.getNetworkFirmId()));
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(tuAdInfo));
        }
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdShowed();
            pagmBannerAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }
}
