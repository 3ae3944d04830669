package unnamed;

import android.os.SystemClock;

/**
 * Records a failed outcome: the time elapsed since a given start, the retry count and a status
 * code that classifies the error. Cancellation gives status 2. A WrappedError is unwrapped to its
 * cause, or kept as is if it has none, and then classified: FatalError gives 2,
 * IllegalArgumentException gives 1, anything else 0. Any other throwable gives status 0.
 */
public final class FailureResult implements ResultTracker.Outcome {

    public final long timestamp;
    public final int retryCount;
    public final int status;

    public final Throwable throwable;

    public FailureResult(long timestamp, int retryCount, Throwable throwable) {
        // The argument is a start time on the elapsedRealtime clock, and the stored value is the
        // time elapsed since then.
        this.timestamp = SystemClock.elapsedRealtime() - timestamp;
        this.retryCount = retryCount;
        if (throwable instanceof ErrorTypes.Cancelled) {
            this.status = 2;
            this.throwable = throwable;
            return;
        }
        if (throwable instanceof WrappedError) {
            Throwable cause = throwable.getCause();
            this.throwable = cause == null ? throwable : cause;
            if (this.throwable instanceof FatalError) {
                this.status = 2;
                return;
            } else if (this.throwable instanceof IllegalArgumentException) {
                this.status = 1;
                return;
            } else {
                this.status = 0;
                return;
            }
        }
        this.status = 0;
        this.throwable = throwable;
    }

    @Override
    public Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int getStatus() {
        return this.status;
    }
}
