/*
 * Runs one banner load for the mediation adapter: it reads the slot id from the server parameters,
 * creates the banner view in the configuration's context, stores it on the ad, makes the ad its
 * listener and starts the load.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.solvetec.adapter.MyAdapterUtils;
import com.solvetec.adapter.ad.BannerAd;
import com.torvolia.banner.api.TUBannerView;

/**
 * Starts the TorvoLia banner request for the slot named in the server parameters. Setup failures are
 * reported to callback; the load result reaches the ad, which is the banner view's listener.
 */
public class BannerAdLoadTask implements Runnable {
    public final BannerAd ad;
    public final PAGMBannerAdConfiguration configuration;
    public final PAGMAdLoadCallback callback;

    public BannerAdLoadTask(BannerAd ad, PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.ad = ad;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // A missing server-parameter bundle gives a null slot id, which the empty check treats
            // like an empty one, failing with adapter error 104.
            String slotID = configuration.getServerParameters() == null ? null
                    : configuration.getServerParameters().getString("adn_slot_id");
            if (TextUtils.isEmpty(slotID)) {
                callback.onFailure(MyAdapterUtils.getAdapterError(104));
                return;
            }
            TUBannerView bannerView = new TUBannerView(configuration.getContext());
            ad.mBannerView = bannerView;
            bannerView.setPlacementId(slotID);
            bannerView.setBannerAdListener(ad);
            bannerView.loadAd();
        } catch (Throwable e) {
            callback.onFailure(new PAGMErrorModel(105, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
            PAGMLog.e("MySelfLoadBanner", e.getMessage());
        }
    }
}
