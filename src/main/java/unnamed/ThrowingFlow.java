/*
 * A flow collector whose every emit throws the stored cause instead of accepting the value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlow implements FlowCollector {
    public final Throwable cause;

    public ThrowingFlow(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Rethrows the stored cause unchanged, checked or not
        throw ThrowingFlow.<RuntimeException>sneakyThrow(this.cause);
    }

    /**
     * T is erased, so the cast is not checked at runtime and checked throwables pass without a
     * throws clause; the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
