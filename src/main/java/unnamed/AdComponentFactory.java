/*
 * Wraps the constructors of the Facebook Audience Network interstitial, media view, banner and
 * rewarded video ad classes, so callers get each ad component from one instance method instead of
 * constructing it directly.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.RewardedVideoAd;

public class AdComponentFactory {
    public AdComponentFactory() {
    }

    public InterstitialAd createInterstitialAd(Context context, String adsId) {
        return new InterstitialAd(context, adsId);
    }

    public MediaView createMediaView(Context context) {
        return new MediaView(context);
    }

    /**
     * Declares a checked Exception, so every caller must catch or rethrow it.
     */
    public AdView createAdView(Context context, String adsId, String size) throws Exception {
        return new AdView(context, adsId, size);
    }

    public RewardedVideoAd createRewardedVideoAd(Context context, String adsId) {
        return new RewardedVideoAd(context, adsId);
    }
}
