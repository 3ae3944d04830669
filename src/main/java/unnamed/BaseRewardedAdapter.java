/*
 * render starts the work, and the SDK's listener callbacks drive the rest. onAdLoaded stores the
 * rewarded callback that AdMob returns, and later events report through it. Before that callback
 * exists, errors go to AdMob as load failures; after it, as show failures. showAd reports a
 * failure when no ad was created or show returns false.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdExperienceType;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/**
 * A Meta Audience Network rewarded ad for AdMob mediation: loads the placement of the server parameters with the
 * bid, answers AdMob's load callback and reports the ad's show and reward events to AdMob.
 */
public class BaseRewardedAdapter implements MediationRewardedAd, RewardedVideoAdListener {
    /**
     * The server parameter key under which mediation passes the Audience Network placement id.
     */
    public static final String KEY_PLACEMENT_ID = "pubid";
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.facebook";
    public static final String SDK_ERROR_DOMAIN = "com.facebook.ads";
    /**
     * Adapter error codes in ERROR_DOMAIN: 101 for a missing placement id, 107 when the ad cannot
     * be shown.
     */
    public static final int ERROR_INVALID_SERVER_PARAMETERS = 101;
    public static final int ERROR_AD_NOT_READY = 107;

    public final MediationRewardedAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;
    public final AdComponentFactory componentFactory;
    public RewardedVideoAd rewardedAd;
    /**
     * Set by onAdLoaded and null before a successful load; the listener methods use this to tell
     * load errors from show errors.
     */
    public MediationRewardedAdCallback rewardedAdCallback;

    public BaseRewardedAdapter(MediationRewardedAdConfiguration configuration,
                               MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback,
                               AdComponentFactory componentFactory) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.componentFactory = componentFactory;
    }

    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }

    /** Starts the load; a missing placement id fails it at once. */
    public void render() {
        Bundle serverParameters = configuration.getServerParameters();
        String placementId = serverParameters == null ? null : serverParameters.getString(KEY_PLACEMENT_ID);
        // TextUtils.isEmpty covers both a missing key and an empty string. Either one fails the
        // load with code 101, and no ad is created.
        if (TextUtils.isEmpty(placementId)) {
            loadCallback.onFailure(new AdError(ERROR_INVALID_SERVER_PARAMETERS, "Failed to request ad. PlacementID is null or empty.", ERROR_DOMAIN));
            return;
        }
        rewardedAd = componentFactory.createRewardedVideoAd(configuration.getContext(), placementId);
        // The adapter itself listens, and the configuration's bid response is passed so that the
        // SDK loads that bid's ad.
        rewardedAd.loadAd(rewardedAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(configuration.getBidResponse())
                .withAdExperience(getAdExperienceType())
                .build());
    }

    @Override
    public void showAd(Context context) {
        // No ad, or show returning false, falls through to the failure report. If no callback
        // exists yet, nothing is reported.
        if (rewardedAd != null && rewardedAd.show()) {
            rewardedAdCallback.onVideoStart();
            rewardedAdCallback.onAdOpened();
        } else if (rewardedAdCallback != null) {
            rewardedAdCallback.onAdFailedToShow(new AdError(ERROR_AD_NOT_READY, "Failed to present rewarded ad.", ERROR_DOMAIN));
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // onSuccess returns the callback that later events report to.
        rewardedAdCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError error) {
        // SDK errors keep their code and message but take the SDK's domain, unlike the adapter's
        // own errors.
        AdError adError = new AdError(error.getErrorCode(), error.getErrorMessage(), SDK_ERROR_DOMAIN);
        if (rewardedAdCallback != null) {
            rewardedAdCallback.onAdFailedToShow(adError);
        } else {
            loadCallback.onFailure(adError);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (rewardedAdCallback != null) {
            rewardedAdCallback.reportAdClicked();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (rewardedAdCallback != null) {
            rewardedAdCallback.reportAdImpression();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Completion reports the video end and then the reward.
        rewardedAdCallback.onVideoComplete();
        rewardedAdCallback.onUserEarnedReward();
    }

    @Override
    public void onRewardedVideoClosed() {
        if (rewardedAdCallback != null) {
            rewardedAdCallback.onAdClosed();
        }
    }
}
