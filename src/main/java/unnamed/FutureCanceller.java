/*
 * Cancel handler that cancels a wrapped future without interrupting it if it is running. The cause
 * is ignored.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureCanceller implements CancelHandler {

    public final Future future;

    public FutureCanceller(Future future) {
        this.future = future;
    }

    @Override
    public void cancel(Throwable cause) {
        this.future.cancel(false);
    }

    @Override
    public String toString() {
        return "CancelFutureOnCancel[" + this.future + ']';
    }
}
