/*
 * Wraps a TU splash ad as a PAGM app-open ad. loadAd hands this object, its configuration and its
 * load callback to a load task on the PAGM thread executor, and the TU listener methods here
 * report back. Load results reach the mediation layer through mCallback, while show, click and
 * dismiss events go through the inherited pagmAppOpenAdCallback. The load and show callbacks both
 * copy the current ad's info into mAdInfo and the bidding fields. showAd adds a full-size frame
 * over the activity content, and onAdDismiss later removes it.
 */
package com.solvetec.adapter.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.solvetec.adapter.MyAdapterUtils;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.splashad.api.TUSplashAd;
import com.torvolia.splashad.api.TUSplashAdExtraInfo;
import com.torvolia.splashad.api.TUSplashAdListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.SplashAdLoadTask;

public class AppOpenAd extends PAGMAppOpenAd implements TUSplashAdListener {

    /**
     * Holds the latest top ad info from load or show for getMediaExtraInfo, and stays null until
     * one of those callbacks supplies info.
     */
    private TUAdInfo mAdInfo;

    private final PAGMAppOpenAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> mCallback;
    public AppOpenAd(PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        this.mConfiguration = configuration;
        this.mCallback = callback;
    }

    /**
     * Nothing in this class assigns this field, so it stays null until set from outside, and while
     * it is null isReadyStatus falls back to the parent's status.
     */
    public TUSplashAd splashAd;

    /**
     * Kept from showAd so onAdDismiss can detach the same overlay from the same parent.
     */
    private ViewGroup viewGroup;

    private FrameLayout frameLayout;

    /**
     * Treats a finishing activity like a missing one, so nothing is attached to a window being
     * torn down, and returns null as well if the content lookup throws.
     */
    private ViewGroup getContentView(Activity activity) {
        if (activity != null && activity.isFinishing()) {
            activity = null;
        }
        if (activity == null) {
            Log.e("AppOpenAd", "splash can't show because, activity is null or activity is finishing");
            return null;
        }
        try {
            return (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

    }



    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // Builds a new map on each call, which stays empty until any ad info is known.
        Map<String, Object> maps = new HashMap<>();
        if (mAdInfo != null) {
            maps.put("at_top_ad_info", mAdInfo);
        }
        return maps;
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        if (splashAd != null) {
            if (splashAd.isAdReady()) {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
            } else {
                return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }
        return super.isReadyStatus();
    }

    public void loadAd() {
        PAGMUtils.getThreadExecutor().submit(new SplashAdLoadTask(this, mConfiguration, mCallback));
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        viewGroup = getContentView(activity);
        // Without a content view the show fails at once through the show callback, if one is set,
        // and no overlay is created.
        if (viewGroup == null) {
            if (pagmAppOpenAdCallback != null) {
                pagmAppOpenAdCallback.onAdShowFailed(new PAGMErrorModel(-1, "123"));
            }
            return;
        }
        // An ad that is no longer ready returns here, before the overlay is added, so no empty
        // frame is left on screen.
        if (!splashAd.isAdReady()) return;
        // The overlay fills the content view on both axes and is the container the splash ad
        // renders into.
        frameLayout = new FrameLayout(mConfiguration.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        viewGroup.addView(frameLayout);
        splashAd.show(activity, frameLayout);
    }

    @Override
    public void onAdLoaded(boolean b) {
        // Takes the top-ranked ad from the status check and scales its eCPM by 100 for the bidding
        // CPM, so 1.5 becomes 150, and the network firm id is set as a string. Success is reported
        // even when no status info is available.
        TUAdStatusInfo statusInfo = splashAd.checkAdStatus();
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
    public void onNoAdError(AdError adError) {
        // Every no-ad error maps to code -1, with the error's string form as the message.
        mCallback.onFailure(new PAGMErrorModel(-1, adError.toString()));
    }

    @Override
    public void onAdShow(TUAdInfo tuAdInfo) {
        // Replaces the stored info with the ad actually shown, then reports the show and a revenue
        // event with no payload.
        if (tuAdInfo != null) {
            mAdInfo = tuAdInfo;
            setClientBiddingCpm(tuAdInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(tuAdInfo.getNetworkFirmId()));
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(tuAdInfo));
        }
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdShowed();
            pagmAppOpenAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onAdClick(TUAdInfo tuAdInfo) {
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDismiss(TUAdInfo tuAdInfo, TUSplashAdExtraInfo tuSplashAdExtraInfo) {
        // Skips removal when showAd returned before creating the overlay, and in that case the
        // fields hold their earlier values.
        if (viewGroup != null && frameLayout != null) {
            viewGroup.removeView(frameLayout);
        }
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onAdLoadTimeout() {

    }
}
