/*
 * Runs one native ad load for a mediation adapter. It reads the network slot id from the server
 * parameters, creates a native request bound to the ad, passes a screen-wide size through local
 * extras, and starts the request. A missing slot id is reported to the load callback as an adapter
 * error built from code 104. Anything thrown along the way is reported as code 105.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.solvetec.adapter.MyAdapterUtils;
import com.solvetec.adapter.ad.NativeAd;
import com.torvolia.nativead.api.TUNative;

import java.util.Map;

public class NativeAdLoader implements Runnable {
    public final NativeAd ad;
    public final PAGMNativeAdConfiguration configuration;
    public final PAGMAdLoadCallback callback;
    public NativeAdLoader(NativeAd ad, PAGMNativeAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.ad = ad;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Bundle serverParameters = configuration.getServerParameters();
            // Stays null when there are no server parameters, which leads to the missing-slot
            // failure below.
            String slotID = null;
            if (serverParameters != null) {
                slotID = serverParameters.getString("adn_slot_id");
            }

            // TextUtils.isEmpty treats null and "" alike, so either one ends the load with a
            // single failure callback and no request.
            if (TextUtils.isEmpty(slotID)) {
                PAGMErrorModel errorModel = MyAdapterUtils.getAdapterError(104);
                callback.onFailure(errorModel);

                return;
            }

            TUNative tuNative = new TUNative(configuration.getContext(), slotID, ad);
            // keep the native request on the ad
            ad.tuNative = tuNative;
            // pass the view size through the local extras
            Map<String, Object> custom = MyAdapterUtils.getLocalExtra(configuration.getMediationExtras());
            // The width is the full screen width in pixels, and the height is three quarters of
            // it. For example, 1080 gives 1080 * 3 / 4 = 810, and integer division drops any
            // fraction.
            final int orgWidth = configuration.getContext().getResources().getDisplayMetrics().widthPixels;
            final int viewHeightForAspect = orgWidth * 3 / 4;
            custom.put("key_width", orgWidth);
            custom.put("key_height", viewHeightForAspect);

            // The size extras are attached before makeAdRequest, so they are already in place when
            // the request starts.
            tuNative.setLocalExtra(custom);
            tuNative.makeAdRequest();
        }catch (Throwable e) {
            // Any Throwable from the calls above, including Errors, becomes a failure with code
            // 105 and the exception message, and it is also logged.
            PAGMErrorModel error = new PAGMErrorModel(105,
                    "Failed to load banner ad from ADN, internal error: " + e.getMessage());
            callback.onFailure(error);
            PAGMLog.e("MySelfLoadNative", e.getMessage());
        }
    }
}
