/*
 * Loads an app-open ad: reads the slot id and context from the configuration, and reports a
 * failure through the load callback if either is missing. Otherwise it builds a MaxAppOpenAd,
 * stores it on the shared AppOpenAdImpl and sets its listener. It then applies the mute and
 * consent settings and starts the load. A Throwable thrown during these steps is caught and
 * reported as error 110, so it never reaches the thread that runs the task.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.myself.adapter.MyAdapterUtils;
import com.myself.adapter.ad.AppOpenAdImpl;

public class AppOpenAdLoadTask implements Runnable {

    public final AppOpenAdImpl adImpl;
    public final String placementId;
    public final PAGMAppOpenAdConfiguration configuration;
    public final PAGMAdLoadCallback loadCallback;

    public AppOpenAdLoadTask(AppOpenAdImpl appOpenAdImpl, String placementId,
                             PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.adImpl = appOpenAdImpl;
        this.placementId = placementId;
        this.configuration = configuration;
        this.loadCallback = callback;
    }

    @Override
    public void run() {
        try {

            String mAdUnitId = configuration.getServerParameters().getString("adn_slot_id");
            Context context = configuration.getContext();
            // The slot id is checked before the context, so when both are missing the callback
            // gets error 103, not 102. Each failure path returns at once, so onFailure is called
            // only once.
            if (TextUtils.isEmpty(mAdUnitId)) {
                PAGMErrorModel adapterError = MyAdapterUtils.getAdapterError(103);
                loadCallback.onFailure(adapterError);

                return;
            }
            if (context == null) {
                PAGMErrorModel adapterError = MyAdapterUtils.getAdapterError(102);
                loadCallback.onFailure(adapterError);
                return;
            }
            // The ad goes on adImpl so code holding the impl can reach it later. The listener and
            // settings below are all set before loadAd starts the request.
            adImpl.maxAppOpenAd = new MaxAppOpenAd(mAdUnitId, context);
            adImpl.maxAppOpenAd.setListener(adImpl.getOuterAd());
            // 静音
            int muteAudio = MyAdapterUtils.getMuteAudioStatus(configuration);
            // -1 leaves the SDK's current mute setting unchanged, 1 mutes, and any other value
            // unmutes.
            if (muteAudio != -1) {
                AppLovinSdkSettings settings = AppLovinSdk.getInstance(context).getSettings();
                settings.setMuted(muteAudio == 1);
            }
            MyAdapterUtils.setPAConsent(configuration.getPAConsent(), context);

            adImpl.maxAppOpenAd.loadAd();
        } catch (Throwable e) {
            String message = "Failed to load banner ad from ADN, internal error: " + e.getMessage();
            PAGMErrorModel adapterError = new PAGMErrorModel(110, message);
            loadCallback.onFailure(adapterError);
            PAGMLog.e("max_in_pangle", "MyLoadOpen", e.getMessage());
        }
    }
}
