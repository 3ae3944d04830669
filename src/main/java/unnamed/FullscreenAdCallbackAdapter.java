/*
 * Turns ad-network events for a fullscreen ad into calls on a unified callback. When an ad loads,
 * it is stored in the shared FullscreenAdHolder before the callback is told, and close and
 * completion events are passed on as closed and finished.
 */
package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public abstract class FullscreenAdCallbackAdapter<CallbackT extends UnifiedFullscreenAdCallback> extends CallbackLoadListener<CallbackT> implements FullscreenAdEventListener, InternalFullscreenAdPresentListener {

    public final FullscreenAdHolder adHolder;

    public FullscreenAdCallbackAdapter(CallbackT callback, FullscreenAdHolder adHolder) {
        super(callback);
        this.adHolder = adHolder;
    }

    @Override
    public void onAdLoaded(InternalAd internalFullscreenAd) {
        // The cast assumes every ad loaded through this adapter is a fullscreen ad; any other
        // InternalAd type would throw ClassCastException here.
        setAdAndNotifyLoaded((InternalFullscreenAd) internalFullscreenAd);
    }

    public void setAdAndNotifyLoaded(InternalFullscreenAd ad) {
        // The ad is stored first so the holder already has it when onAdLoaded runs, and the
        // callback can show it at once.
        adHolder.ad = ad;
        getCallback().onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        getCallback().onAdClosed();
    }

    @Override
    public void onAdComplete() {
        getCallback().onAdFinished();
    }
}
