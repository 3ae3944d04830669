package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.solvetec.adapter.MyAdapterUtils;
import com.solvetec.adapter.ad.AppOpenAd;
import com.torvolia.splashad.api.TUSplashAd;

/**
 * Starts the TorvoLia splash request behind a solvetec app-open ad, for the slot named in the server
 * parameters. Setup failures are reported to callback; the load result reaches the ad, which is the splash
 * listener.
 */
public class SplashAdLoadTask implements Runnable {
    public final AppOpenAd ad;
    public final PAGMAppOpenAdConfiguration configuration;
    public final PAGMAdLoadCallback callback;

    public SplashAdLoadTask(AppOpenAd ad, PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.ad = ad;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String slotID = configuration.getServerParameters() == null ? null
                    : configuration.getServerParameters().getString("adn_slot_id");
            if (TextUtils.isEmpty(slotID)) {
                callback.onFailure(MyAdapterUtils.getAdapterError(104));
                return;
            }
            TUSplashAd splashAd = new TUSplashAd(configuration.getContext(), slotID, ad);
            ad.splashAd = splashAd;
            splashAd.loadAd();
        } catch (Throwable e) {
            callback.onFailure(new PAGMErrorModel(105, "Failed to load app open ad from ADN, internal error: " + e.getMessage()));
            PAGMLog.e("MySelfLoadOpen", e.getMessage());
        }
    }
}
