/*
 * Loads interstitial, rewarded and banner ads through one AdRequestFactory built from the given ad
 * unit key. Each load call builds a loader object and then posts that loader's load call to the
 * main thread. Interstitial and rewarded loaders are stored in the inherited loadedAds map under
 * their placement id, and only once their callback reports a successful load. Banner loaders are
 * started with no callback and are not kept. Both map accessors return that same map, so a
 * placement id holds at most one loaded ad, of either kind.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.Map;

import unnamed.AdLoaderBase.AdLoadCallback;

public class AdsAdapter extends BaseAdsAdapter implements AdLoader {
    /**
     * Shared by the delegate and by every loader this adapter creates, so all requests go through
     * one factory.
     */
    public AdRequestFactory adManager;

    public AdsAdapter(AdEventCallbacks adEventCallbacks, String str) {
        super(adEventCallbacks);
        this.adManager = new AdRequestFactory(new AdUnitKey(str));
        this.delegate = new AdapterDelegate(this.adManager);
    }

    @Override
    public void loadInterstitialAd(Context context, final AdSettings adSettings, FullScreenAdListener fullScreenAdListener) {
        final InterstitialAdWrapper interstitialAdLoader = new InterstitialAdWrapper(context, this.adManager, adSettings, this.callbacks, fullScreenAdListener);
        MainThreadPoster.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                interstitialAdLoader.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Runs only after a successful load. A later success for the same
                        // placement id replaces the earlier loader, even one of the other ad kind.
                        AdsAdapter.getInterstitialMap(AdsAdapter.this).put(adSettings.getPlacementId(), interstitialAdLoader);
                    }
                });
            }
        });
    }

    /**
     * Returns the same map as getRewardedMap, not a map for interstitials alone.
     */
    public static Map getInterstitialMap(AdsAdapter adsAdapter) {
        return adsAdapter.loadedAds;
    }

    @Override
    public void loadRewardedAd(Context context, final AdSettings adSettings, RewardedAdListener rewardedAdListener) {
        final RewardedAdWrapper2 rewardedAdLoader = new RewardedAdWrapper2(context, this.adManager, adSettings, this.callbacks, rewardedAdListener);
        MainThreadPoster.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                rewardedAdLoader.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        AdsAdapter.getRewardedMap(AdsAdapter.this).put(adSettings.getPlacementId(), rewardedAdLoader);
                    }
                });
            }
        });
    }

    public static Map getRewardedMap(AdsAdapter adsAdapter) {
        return adsAdapter.loadedAds;
    }

    @Override
    public void loadBannerAd(Context context, RelativeLayout relativeLayout, AdSettings adSettings, int i, int i2, AdListenerFactory adListenerFactory) {
        final BannerAdLoader2 bannerAdLoader2 = new BannerAdLoader2(context, relativeLayout, this.adManager, adSettings, i, i2, this.callbacks, adListenerFactory);
        MainThreadPoster.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // With a null callback, a loaded banner is never recorded in loadedAds.
                bannerAdLoader2.load(null);
            }
        });
    }
}
