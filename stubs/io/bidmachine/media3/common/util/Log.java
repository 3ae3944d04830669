// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.Log: hands on to androidx.media3's Log.
package io.bidmachine.media3.common.util;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String message) {
        androidx.media3.common.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }
}
