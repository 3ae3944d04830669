/*
 * Relays an MRAID view's load result to a banner callback. On success it passes the loaded view
 * itself; on failure it wraps the reason in an error.
 */
package unnamed;

import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.iab.mraid.MraidViewListener;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.utils.BMError;

/** Answers a banner load from its MRAID view: the loaded view, or the failure. */
public final class MraidBannerListener implements MraidViewListener {
    private final UnifiedBannerAdCallback callback;

    public MraidBannerListener(UnifiedBannerAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded(MraidView view) {
        callback.onAdLoaded(view);
    }

    @Override
    public void onLoadFailed(MraidView view, String reason) {
        // Failures are reported as InternalUnknownError with code 0, and the view's reason text is
        // passed on with the error.
        callback.onAdLoadFailed(new BMError(BMError.InternalUnknownError, 0, reason));
    }
}
