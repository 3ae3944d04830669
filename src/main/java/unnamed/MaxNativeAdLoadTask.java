/*
 * Loads a native ad through the AppLovin MAX loader for a PAGM mediation adapter and reports the
 * outcome through the PAGM load callback. run reads the slot id and context from the configuration
 * and fails early with an adapter error code when either is missing. Otherwise it builds the
 * loader, stores it on the shared NativeAdImpl, applies mute, placement and consent settings, and
 * starts the load. The inner listener copies a loaded ad into the outer NativeAd before calling
 * onSuccess, turns load failures into a PAGMErrorModel, and forwards clicks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.myself.adapter.MyAdapterUtils;
import com.myself.adapter.ad.NativeAd;
import com.myself.adapter.ad.NativeAdImpl;

public class MaxNativeAdLoadTask implements Runnable {
    public final NativeAdImpl adImpl;
    /**
     * Assigned in run and shared with adImpl; the listener uses it to destroy the previously
     * loaded ad.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public final PAGMAdLoadCallback loadCallback;
    public final PAGMNativeAdConfiguration configuration;
    public final String unitId;

    public MaxNativeAdLoadTask(NativeAdImpl nativeAdImpl, String unitId, PAGMNativeAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.adImpl = nativeAdImpl;
        this.unitId = unitId;
        this.configuration = configuration;
        this.loadCallback = callback;
    }

    @Override
    public void run() {
        try {
            // The MAX ad unit id comes from the adn_slot_id server parameter. An empty or null
            // value fails with adapter error 103 before any loader is made.
            String slotId = this.configuration.getServerParameters().getString("adn_slot_id");
            Context context = this.configuration.getContext();
            if (TextUtils.isEmpty(slotId)) {
                PAGMErrorModel adapterError = MyAdapterUtils.getAdapterError(103);
                this.loadCallback.onFailure(adapterError);
                return;
            }
            // A null context fails with error 102, because both the loader and the SDK settings
            // need one.
            if (context == null) {
                PAGMErrorModel adapterError = MyAdapterUtils.getAdapterError(102);
                this.loadCallback.onFailure(adapterError);
                return;
            }
            this.nativeAdLoader = new MaxNativeAdLoader(slotId, context);
            this.adImpl.nativeAdLoader = this.nativeAdLoader;
            this.nativeAdLoader.setNativeAdListener(new NativeAdListener());
            // -1 leaves the SDK mute setting unchanged, 1 mutes, and any other value unmutes; for
            // example, 0 sets muted to false.
            int i = MyAdapterUtils.getMuteAudioStatus(this.configuration);
            if (i != -1) {
                AppLovinSdk.getInstance(context).getSettings().setMuted(i == 1);
            }
            this.nativeAdLoader.setPlacement(MyAdapterUtils.getScenario(this.configuration.getMediationExtras()));
            MyAdapterUtils.setPAConsent(this.configuration.getPAConsent(), context);
            this.nativeAdLoader.loadAd();
        } catch (Throwable t) {
            // Anything thrown during setup, including by the configuration getters, is reported as
            // error 110 with its message and logged rather than propagated.
            this.loadCallback.onFailure(new PAGMErrorModel(110, "Failed to load banner ad from ADN, internal error: " + t.getMessage()));
            PAGMLog.e("max_in_pangle", "MyLoadNative", t.getMessage());
        }
    }

    public class NativeAdListener extends MaxNativeAdListener {

        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
            // The outer NativeAd gets revenue, network and mediation data only when MAX passes a
            // non-null ad, but it is still prepared and reported in both cases.
            NativeAd nativeAd = MaxNativeAdLoadTask.this.adImpl.getOuterNativeAd();
            if (ad != null) {
                double revenue = ad.getRevenue();
                String network = ad.getNetworkName();
                // Revenue is scaled by 100000 to give the CPM, so a revenue of 0.00002 becomes a
                // CPM of 2.
                nativeAd.setCpm(revenue * 100000);
                nativeAd.setSubAdnName(network);
                nativeAd.setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(ad));
            }
            // Release the previously loaded ad before replacing it
            if (MaxNativeAdLoadTask.this.adImpl.maxNativeAd != null) {
                MaxNativeAdLoadTask.this.nativeAdLoader.destroy(MaxNativeAdLoadTask.this.adImpl.maxNativeAd);
            }
            MaxNativeAdLoadTask.this.adImpl.maxNativeAd = ad;
            nativeAd.prepareUnifiedNativeAd(ad);
            MaxNativeAdLoadTask.this.loadCallback.onSuccess(nativeAd);
        }

        @Override
        public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            // The MAX error code and message pass through unchanged.
            PAGMErrorModel errorModel = new PAGMErrorModel(error.getCode(), error.getMessage());
            MaxNativeAdLoadTask.this.loadCallback.onFailure(errorModel);
        }

        @Override
        public void onNativeAdClicked(MaxAd ad) {
            // A click is forwarded only if a native ad callback has been set on the outer ad.
            PAGMAdCallback nativeCallback = MaxNativeAdLoadTask.this.adImpl.getOuterNativeAd().pagmNativeAdCallback;
            if (nativeCallback != null) {
                nativeCallback.onAdClicked();
            }
        }

        @Override
        public void onNativeAdExpired(MaxAd ad) {
            super.onNativeAdExpired(ad);
        }
    }
}
