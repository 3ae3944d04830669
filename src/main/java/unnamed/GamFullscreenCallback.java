/*
 * Forwards Google Mobile Ads full-screen content events to an internal present listener,
 * translating each one into that listener's calls.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public class GamFullscreenCallback extends FullScreenContentCallback {

    public final InternalGAMFullscreenAdPresentListener presentListener;

    public GamFullscreenCallback(InternalGAMFullscreenAdPresentListener presentListener) {
        this.presentListener = presentListener;
    }

    @Override
    public void onAdClicked() {
        presentListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissal is reported as completion followed by close, in that order.
        presentListener.onAdComplete();
        presentListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Show failures become an internal unknown error that carries the ad error's code and
        // message.
        presentListener.onAdShowFailed(new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage()));
    }

    @Override
    public void onAdImpression() {
        presentListener.onAdShown();
    }
}
