/*
 * Builds and starts one TorvoLia rewarded-video load when run. It reads the slot id from the
 * configuration's server parameters and creates the video ad with the configuration's context. It
 * then stores the video ad in the ad's mRewardVideoAd field and registers the ad as its listener
 * before loading, so load results reach the ad rather than this task.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.solvetec.adapter.MyAdapterUtils;
import com.solvetec.adapter.ad.RewardAd;
import com.torvolia.rewardvideo.api.TURewardVideoAd;

/**
 * Starts the TorvoLia rewarded-video request for the slot named in the server parameters. Setup failures are
 * reported to callback; the load result reaches the ad, which is the TorvoLia listener.
 */
public class RewardAdLoadTask implements Runnable {
    public final RewardAd ad;
    public final PAGMRewardAdConfiguration configuration;
    public final PAGMAdLoadCallback callback;

    public RewardAdLoadTask(RewardAd ad, PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.ad = ad;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String slotID = configuration.getServerParameters() == null ? null
                    : configuration.getServerParameters().getString("adn_slot_id");
            // A missing parameters bundle or an empty slot id ends the run with adapter error 104,
            // and no video ad is made.
            if (TextUtils.isEmpty(slotID)) {
                callback.onFailure(MyAdapterUtils.getAdapterError(104));
                return;
            }
            TURewardVideoAd rewardVideoAd = new TURewardVideoAd(configuration.getContext(), slotID);
            ad.mRewardVideoAd = rewardVideoAd;
            rewardVideoAd.setAdListener(ad);
            rewardVideoAd.load();
        } catch (Throwable e) {
            // Any exception from reading the parameters, building the ad or loading it is reported
            // as error 105 with its message, then logged.
            callback.onFailure(new PAGMErrorModel(105, "Failed to load reward ad from ADN, internal error: " + e.getMessage()));
            PAGMLog.e("MySelfLoadReward", e.getMessage());
        }
    }
}
