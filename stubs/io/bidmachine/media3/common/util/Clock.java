// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.Clock: androidx.media3's Clock, its handlers the repackaged HandlerWrapper.
package io.bidmachine.media3.common.util;

import android.os.Handler;
import android.os.Looper;

public interface Clock extends androidx.media3.common.util.Clock {
    @Override
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
