// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.util;

import android.util.Log;

public final class PAGMLog {
    private PAGMLog() {
    }

    /** Logs the message parts, joined by spaces, as an error under tag. */
    public static void e(String tag, String... message) {
        Log.e(tag, String.join(" ", message));
    }
}
