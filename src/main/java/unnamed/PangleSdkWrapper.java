/*
 * Puts the Pangle ad SDK's static calls behind instance methods. Each method forwards its
 * arguments unchanged to one static PAGSdk, PAGConfig or ad-class call, and the class keeps no
 * state of its own. The class and its methods are not final, so a caller holding an instance can
 * be given a subclass that overrides any call. Ad loads, bidding tokens and initialisation deliver
 * their results through the callback or listener passed in, never through a return value.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.bidding.PAGBiddingRequest;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

public class PangleSdkWrapper {
    /**
     * The token is handed to biddingTokenCallback, and nothing is returned here. The parameter is
     * named activity, but any Context is accepted.
     */
    public void requestBiddingToken(Context activity, PAGBiddingRequest request, BiddingTokenCallback biddingTokenCallback) {
        PAGSdk.getBiddingToken(activity, request, biddingTokenCallback);
    }

    public String getSdkVersion() {
        return PAGSdk.getSDKVersion();
    }

    /**
     * Completion is reported to initialisationCallback. isSdkInitialized reads the SDK's own
     * success flag, not anything stored in this wrapper.
     */
    public void initSdk(Context activity, PAGConfig config, PAGSdk.PAGInitCallback initialisationCallback) {
        PAGSdk.init(activity, config, initialisationCallback);
    }

    public boolean isSdkInitialized() {
        return PAGSdk.isInitSuccess();
    }

    /**
     * Each load method passes placementId, the request and the listener straight to the matching
     * ad class's static loadAd, so the loaded ad or the error reaches only the listener.
     */
    public void loadAppOpenAd(String placementId, PAGAppOpenRequest pagAppOpenRequest, PAGAppOpenAdLoadListener pagAppOpenAdLoadListener) {
        PAGAppOpenAd.loadAd(placementId, pagAppOpenRequest, pagAppOpenAdLoadListener);
    }

    public void loadBannerAd(String placementId, PAGBannerRequest pagBannerRequest, PAGBannerAdLoadListener pagBannerAdLoadListener) {
        PAGBannerAd.loadAd(placementId, pagBannerRequest, pagBannerAdLoadListener);
    }

    public void loadInterstitialAd(String placementId, PAGInterstitialRequest pagInterstitialRequest, PAGInterstitialAdLoadListener pagInterstitialAdLoadListener) {
        PAGInterstitialAd.loadAd(placementId, pagInterstitialRequest, pagInterstitialAdLoadListener);
    }

    public void loadNativeAd(String placementId, PAGNativeRequest pagNativeRequest, PAGNativeAdLoadListener pagNativeAdLoadListener) {
        PAGNativeAd.loadAd(placementId, pagNativeRequest, pagNativeAdLoadListener);
    }

    public void loadRewardedAd(String placementId, PAGRewardedRequest pagRewardedRequest, PAGRewardedAdLoadListener pagRewardedAdLoadListener) {
        PAGRewardedAd.loadAd(placementId, pagRewardedRequest, pagRewardedAdLoadListener);
    }

    /**
     * The consent and user-data setters change static PAGConfig settings, which every wrapper
     * instance shares.
     */
    public void setGdprConsent(int gdprConsent) {
        PAGConfig.setGDPRConsent(gdprConsent);
    }

    public void setPaConsent(int paConsent) {
        PAGConfig.setPAConsent(paConsent);
    }

    public void setUserData(String userData){
        PAGConfig.setUserData(userData);
    }
}
