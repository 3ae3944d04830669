/*
 * A Kotlin function object that disposes the held subscription whenever it is invoked with an
 * error and returns Unit; the error itself is not inspected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeOnErrorFunction implements Function1 {
    public final Disposable2 subscription;

    public DisposeOnErrorFunction(Disposable2 disposable) {
        this.subscription = disposable;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so a non-null value of another type throws
        // ClassCastException before dispose runs.
        disposeOnError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void disposeOnError(Throwable error) {
        this.subscription.dispose();
    }
}
