package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ScheduledFuture} that is completed through a {@link Completer} and wraps another
 * {@link ScheduledFuture} for cancellation and delay.
 */
public class CompletableScheduledFuture extends AbstractFuture implements ScheduledFuture {

    public final ScheduledFuture future;

    public CompletableScheduledFuture(FutureFactory futureFactory) {
        future = futureFactory.createFuture(
                new Completer() {
                    @Override
                    public void onFailure(Throwable t) {
                        CompletableScheduledFuture.setException(CompletableScheduledFuture.this, t);
                    }
                    @Override
                    public void set(Object result) {
                        CompletableScheduledFuture.setResult(CompletableScheduledFuture.this, result);
                    }
                });
    }

    public static boolean setResult(CompletableScheduledFuture scheduledFuture, Object result) {
        return scheduledFuture.set(result);
    }

    public static boolean setException(CompletableScheduledFuture scheduledFuture, Throwable throwable) {
        return scheduledFuture.setException(throwable);
    }

    @Override
    public void afterDone() {
        future.cancel(wasInterrupted());
    }

    @Override
    public int compareTo(Object o) {
        return compareDelayed((Delayed) o);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return future.getDelay(unit);
    }

    public int compareDelayed(Delayed o) {
        return future.compareTo(o);
    }

    /**
     * Creates the underlying {@link ScheduledFuture}. The given {@link Completer} sets the result
     * or failure of the future.
     */
    public interface FutureFactory {

        ScheduledFuture createFuture(Completer delegate);
    }

    /** Completes a {@link CompletableScheduledFuture}. */
    public interface Completer {
        /**
         * Fails the future.
         *
         * @param throwable the exception thrown by this future
         */
        void onFailure(Throwable throwable);

        /**
         * Sets the result of the future.
         *
         * @param value the result value
         */
        void set(Object value);
    }

}
