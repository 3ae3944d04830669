// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.bidding.PAGBiddingRequest;

/** The SDK entry: init succeeds; no bidding token is offered offline. */
public final class PAGSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initSuccess;

    private PAGSdk() {
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        MAIN.post(() -> {
            initSuccess = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void getBiddingToken(Context context, PAGBiddingRequest request, BiddingTokenCallback callback) {
        MAIN.post(() -> callback.onBiddingTokenCollected(""));
    }
}
