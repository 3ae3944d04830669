package unnamed;

import android.text.TextUtils;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.utils.BMError;

/** The MRAID creative of one load and how to load it, read from the mediation params. */
public final class MraidParams {
    public final String creativeAdm;
    public final CacheControl cacheControl;
    public final int placeholderTimeoutSec;
    public final boolean measurerEnabled;

    public MraidParams(UnifiedMediationParams params) {
        creativeAdm = params.getString("creative_adm");
        String cache = params.getString("cache_control");
        cacheControl = "PartialLoad".equals(cache) ? CacheControl.PartialLoad
                : "Stream".equals(cache) ? CacheControl.Stream : CacheControl.FullLoad;
        String timeout = params.getString("placeholder_timeout_sec");
        placeholderTimeoutSec = TextUtils.isDigitsOnly(timeout == null ? "" : timeout) && !TextUtils.isEmpty(timeout)
                ? Integer.parseInt(timeout) : 0;
        measurerEnabled = Boolean.parseBoolean(params.getString("measurer_enabled"));
    }

    /** A load needs a creative; without one the failure goes to callback. */
    public boolean isValid(UnifiedAdCallback callback) {
        if (TextUtils.isEmpty(creativeAdm)) {
            callback.onAdLoadFailed(BMError.IncorrectAdUnit);
            return false;
        }
        return true;
    }
}
