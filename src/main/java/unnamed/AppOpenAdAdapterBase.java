/*
 * render reads the placement id and builds the ad config through the subclass hooks. It then
 * creates the Vungle ad through the factory and starts its load. This object is the ad's listener,
 * so load and play events come back here. onAdLoaded hands the adapter to AdMob and keeps the
 * returned callback, and the later show events report through it. render must run before showAd,
 * or there is no ad to play.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.VungleError;

/**
 * A Vungle app-open ad for AdMob mediation: loads a Vungle full-screen ad for the placement in the server
 * parameters, answers AdMob's load callback and reports the ad's show events to AdMob.
 */
public abstract class AppOpenAdAdapterBase implements MediationAppOpenAd, BaseAdListener {
    public static final String KEY_PLACEMENT_ID = "placementID";
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.vungle";
    public static final int ERROR_INVALID_SERVER_PARAMETERS = 101;

    public final MediationAppOpenAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback;
    public final AdapterListener adFactory;
    public InterstitialAd appOpenAd;
    /**
     * This stays null until the load succeeds; until then, each show-event handler skips its
     * report.
     */
    public MediationAppOpenAdCallback adCallback;

    public AppOpenAdAdapterBase(MediationAppOpenAdConfiguration configuration,
                                MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback,
                                AdapterListener adFactory) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.adFactory = adFactory;
    }

    public abstract String getAdMarkup(MediationAppOpenAdConfiguration configuration);

    public abstract void configureAdConfig(AdConfig adConfig, MediationAppOpenAdConfiguration configuration);

    /** Starts the load; a missing placement id fails it at once. */
    public void render() {
        Bundle serverParameters = configuration.getServerParameters();
        // Missing server parameters count the same as a missing or empty placement id.
        String placementId = serverParameters == null ? null : serverParameters.getString(KEY_PLACEMENT_ID);
        if (TextUtils.isEmpty(placementId)) {
            loadCallback.onFailure(new AdError(ERROR_INVALID_SERVER_PARAMETERS, "Missing or invalid Placement ID.", ERROR_DOMAIN));
            return;
        }
        AdConfig adConfig = adFactory.createAdConfig();
        configureAdConfig(adConfig, configuration);
        appOpenAd = adFactory.createInterstitialAd(configuration.getContext(), placementId, adConfig);
        // The listener is set before load, so the load result reaches onAdLoaded on this object.
        appOpenAd.setAdListener(this);
        appOpenAd.load(getAdMarkup(configuration));
    }

    @Override
    public void showAd(Context context) {
        // Before render, or after the placement check fails, there is no ad and showing does
        // nothing.
        if (appOpenAd != null) {
            appOpenAd.play(context);
        }
    }

    @Override
    public void onAdLoaded(BaseAd ad) {
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onAdStart(BaseAd ad) {
        if (adCallback != null) {
            adCallback.onAdOpened();
        }
    }

    @Override
    public void onAdImpression(BaseAd ad) {
        if (adCallback != null) {
            adCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdEnd(BaseAd ad) {
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd ad, VungleError error) {
        // Vungle's code and message are passed on under the adapter's error domain rather than
        // Vungle's.
        if (adCallback != null) {
            adCallback.onAdFailedToShow(new AdError(error.getCode(), error.getErrorMessage(), ERROR_DOMAIN));
        }
    }
}
