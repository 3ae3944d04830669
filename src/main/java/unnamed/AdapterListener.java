/*
 * Factory for the ad SDK's config, interstitial, banner, native and rewarded objects. Each method
 * calls the matching constructor and returns a new object on every call, and the class keeps no
 * state.
 */
package unnamed;

import android.content.Context;

import com.vungle.ads.AdConfig;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleBannerView;

public final class AdapterListener {
    public AdapterListener() {
    }

    public final AdConfig createAdConfig() {
        return new AdConfig();
    }

    public final InterstitialAd createInterstitialAd(Context context, String placementId, AdConfig adConfig) {
        return new InterstitialAd(context, placementId, adConfig);
    }

    /**
     * Banners take a size where interstitial and rewarded ads take an AdConfig. Native ads take
     * only a context and a placement.
     */
    public final VungleBannerView createBannerView(Context context, String placementId, VungleAdSize adSize) {
        return new VungleBannerView(context, placementId, adSize);
    }

    public final NativeAd createNativeAd(Context context, String placementId) {
        return new NativeAd(context, placementId);
    }

    public final RewardedAd createRewardedAd(Context context, String placementId, AdConfig adConfig) {
        return new RewardedAd(context, placementId, adConfig);
    }
}
