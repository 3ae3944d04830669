// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void w(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }
}
