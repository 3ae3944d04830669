/*
 * Coroutine scheduling contract: resume a continuation after a delay, or run a block after a
 * timeout and return a Disposable2 handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

public interface Delay {

    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);

    Disposable2 invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    /**
     * Holds the fallback used for invokeOnTimeout.
     */
    abstract class DefaultDelay {
        // Delegates to the shared default delay; the given delay is not used.
        public static Disposable2 invokeOnTimeoutDefault(Delay delay, long timeMillis, Runnable block, CoroutineContext context) {
            return DelayHolder.getInstance().invokeOnTimeout(timeMillis, block, context);
        }

    }

}
