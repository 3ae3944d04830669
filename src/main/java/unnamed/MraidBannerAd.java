/*
 * Loads and shows an MRAID banner creative through BidMachine's unified banner API. load validates
 * the mediation parameters, optionally prepares the creative for Open Measurement, and then builds
 * and loads an MraidView on the UI thread. The mraidView and measurer fields are shared by load,
 * show and destroy. prepareToShow shows the view at most once, and onDestroy hands view teardown
 * to the measurer when one exists.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;
import io.bidmachine.unified.UnifiedBannerAd;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.utils.BMError;

import java.util.concurrent.atomic.AtomicBoolean;

public class MraidBannerAd extends UnifiedBannerAd {

    /**
     * Guards prepareToShow so that mraidView.show runs at most once, even across repeated or
     * concurrent calls.
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);

    public MraidView mraidView;
    public MraidOMSDKAdMeasurer measurer;

    @Override
    public void load(final ContextProvider contextProvider,
                     final UnifiedBannerAdCallback callback,
                     UnifiedBannerAdRequestParams ignored0,
                     UnifiedMediationParams mediationParams,
                     NetworkAdUnit ignored) {
        final MraidParams config = new MraidParams(mediationParams);
        // Stops loading when isValid returns false; the callback is passed into isValid, and no
        // other failure is reported from this branch.
        if (!config.isValid(callback)) {
            return;
        }
        // With FullLoad caching the visibility source is BidMachine; every other cache mode uses
        // VisibilitySource.All.
        callback.setVisibilitySource(
                config.cacheControl == CacheControl.FullLoad
                        ? VisibilitySource.BidMachine
                        : VisibilitySource.All
        );
        final Context context = contextProvider.getApplicationContext();
        final String creative;
        // The measurer is assigned before the UI-thread runnable is posted, so getMeasurer inside
        // it sees the instance. When measurement is off, measurer stays null and the raw markup is
        // loaded.
        if (config.measurerEnabled) {
            creative = (measurer = new MraidOMSDKAdMeasurer(true)).prepareCreativeForMeasure(config.creativeAdm);
        } else {
            creative = config.creativeAdm;
        }
        // Builds the view on the UI thread. Any exception while building or loading is logged and
        // reported through onAdLoadFailed instead of propagating.
        Utils.onUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mraidView = new MraidView.Builder()
                            .setCacheControl(config.cacheControl)
                            .setPlaceholderTimeoutSec(config.placeholderTimeoutSec)
                            .setListener(new MraidBannerListener(callback))
                            .setAdMeasurer(getMeasurer(MraidBannerAd.this))
                            .build(context);
                    mraidView.load(creative);
                } catch (Throwable e) {
                    Logger.w(e);
                    callback.onAdLoadFailed(BMError.throwable("Exception loading MRAID banner object", e));
                }
            }
        });
    }


    public static MraidOMSDKAdMeasurer getMeasurer(MraidBannerAd ad) {
        return ad.measurer;
    }

    public static void destroyMraidViewOf(MraidBannerAd ad) {
        ad.destroyMraidView();
    }

    /**
     * Clears the field after destroying, so a second call does nothing.
     */
    public final void destroyMraidView() {
        if (mraidView != null) {
            mraidView.destroy();
            mraidView = null;
        }
    }

    @Override
    public void onDestroy() {
        // With a measurer, view destruction is deferred to the runnable passed to
        // measurer.destroy, and errors there are only logged. The field is cleared at once, so a
        // later onDestroy takes the else branch.
        if (measurer != null) {
            measurer.destroy(new Runnable() {
                @Override
                public void run() {
                    try {
                        destroyMraidViewOf(MraidBannerAd.this);
                    } catch (Throwable e) {
                        Logger.w(e);
                    }
                }
            });
            measurer = null;
        } else {
            destroyMraidView();
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        if (measurer != null) {
            measurer.trackShown();
        }
    }

    @Override
    public void prepareToShow(RendererConfiguration configuration) throws Throwable {
        super.prepareToShow(configuration);
        // compareAndSet succeeds only on the first call, so only that call can show the view.
        if (shown.compareAndSet(false, true) && mraidView != null) {
            mraidView.show(null);
        }
    }

}
