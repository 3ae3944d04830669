package unnamed;

import android.text.TextUtils;

import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.utils.BMError;

/** A GAM load's parameters: the GAM ad unit id from the mediation params. */
public class GamParams {
    public static final String KEY_AD_UNIT_ID = "ad_unit_id";

    public final String adUnitId;

    public GamParams(UnifiedMediationParams mediationParams) {
        adUnitId = mediationParams.getString(KEY_AD_UNIT_ID);
    }

    /** Without an ad unit id the load fails through the callback. */
    public boolean isValid(UnifiedAdCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdLoadFailed(BMError.IncorrectAdUnit);
            return false;
        }
        return true;
    }
}
