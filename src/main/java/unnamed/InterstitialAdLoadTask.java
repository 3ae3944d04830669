/*
 * Runs one interstitial load for the mediation adapter. It reads the slot id from the
 * configuration's server parameters, builds a TUInterstitial for that slot in the configuration's
 * context, stores it on the InterstitialAd and registers the ad as its listener, and only then
 * calls load(). Setup problems end early through the callback: error 104 for a missing slot id,
 * and error 105, carrying the exception message, for anything thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.solvetec.adapter.MyAdapterUtils;
import com.solvetec.adapter.ad.InterstitialAd;
import com.torvolia.interstitial.api.TUInterstitial;

/**
 * Starts the TorvoLia interstitial request for the slot named in the server parameters. Setup failures are
 * reported to callback; the load result reaches the ad, which is the TorvoLia listener.
 */
public class InterstitialAdLoadTask implements Runnable {
    public final InterstitialAd ad;
    public final PAGMInterstitialAdConfiguration configuration;
    public final PAGMAdLoadCallback callback;

    public InterstitialAdLoadTask(InterstitialAd ad, PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.ad = ad;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // A null parameter set is handled like a missing key, so both cases reach the 104
            // failure below.
            String slotID = configuration.getServerParameters() == null ? null
                    : configuration.getServerParameters().getString("adn_slot_id");
            // TextUtils.isEmpty treats null and the empty string alike.
            if (TextUtils.isEmpty(slotID)) {
                callback.onFailure(MyAdapterUtils.getAdapterError(104));
                return;
            }
            TUInterstitial interstitial = new TUInterstitial(configuration.getContext(), slotID);
            // The instance is stored on the ad before load(), so the ad already holds it when any
            // listener callback arrives.
            ad.mInterstitialAd = interstitial;
            interstitial.setAdListener(ad);
            interstitial.load();
        } catch (Throwable e) {
            callback.onFailure(new PAGMErrorModel(105, "Failed to load interstitial ad from ADN, internal error: " + e.getMessage()));
            PAGMLog.e("MySelfLoadInterstitial", e.getMessage());
        }
    }
}
