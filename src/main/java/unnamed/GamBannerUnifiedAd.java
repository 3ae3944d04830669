/*
 * Loads and controls a Google Ad Manager banner through BidMachine's unified banner API. load
 * checks the mediation parameters and may hand visibility tracking to BidMachine. It then starts
 * the loader with a LoadListener, which stores the loaded banner on its owner and passes the
 * banner's view to the callback. onShown and onDestroy act on that stored banner, so they do
 * nothing until a load has succeeded.
 */
package unnamed;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMBannerAd;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.unified.UnifiedBannerAd;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;
import io.bidmachine.unified.UnifiedMediationParams;

public class GamBannerUnifiedAd extends UnifiedBannerAd {

    public final GamAdLoader loader;
    /**
     * Null until a load succeeds and null again after onDestroy; LoadListener sets it, not this
     * class's own methods.
     */
    public InternalGAMBannerAd gamBannerAd;
    /**
     * Keeps the listener that was handed to the loader; onDestroy drops it.
     */
    public GamLoadListener adLoadListener;

    public GamBannerUnifiedAd(GamAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void load(ContextProvider contextProvider,
                     UnifiedBannerAdCallback callback,
                     UnifiedBannerAdRequestParams params,
                     UnifiedMediationParams mediationParams,
                     NetworkAdUnit adUnit) {

        GamParams adRequestParams = new GamParams(mediationParams);
        // With invalid parameters, load stops here and the loader is never started; isValid
        // receives the callback, so any report of the failure goes through it.
        if (!adRequestParams.isValid(callback)) {
            return;
        }

        // When the loader does not track visibility itself, BidMachine is named as the visibility
        // source.
        if (!loader.tracksVisibility()) {
            callback.setVisibilitySource(VisibilitySource.BidMachine);
        }

        LoadListener listener = new LoadListener(this, callback);
        adLoadListener = listener;
        loader.load(adUnit, listener);
    }

    @Override
    public void onDestroy() {
        adLoadListener = null;
        if (gamBannerAd != null) {
            gamBannerAd.destroy();
            gamBannerAd = null;
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        if (gamBannerAd != null) {
            gamBannerAd.onAdShown();
        }
    }

    public static final class LoadListener extends CallbackLoadListener implements GamLoadListener {

        public final GamBannerUnifiedAd owner;

        public LoadListener(GamBannerUnifiedAd owner, UnifiedBannerAdCallback callback) {
            super(callback);
            this.owner = owner;
        }

        public void handleAdLoaded(InternalGAMBannerAd ad) {
            // Stores the banner before the callback hears of the load, so that onShown and
            // onDestroy can reach it from then on.
            owner.gamBannerAd = ad;

            ((UnifiedBannerAdCallback) getCallback()).onAdLoaded(ad.getAdView());
        }

        @Override
        public void onAdLoaded(InternalGAMAd ad) {
            // Casts to the banner type; an ad of any other InternalGAMAd subtype throws
            // ClassCastException here.
            handleAdLoaded((InternalGAMBannerAd) ad);
        }
    }
}
