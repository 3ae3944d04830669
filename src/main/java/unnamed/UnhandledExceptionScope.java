/*
 * A scope coroutine whose childCancelled always returns false. This tells a failed child that the
 * scope did not handle its exception, so the child must deal with it itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class UnhandledExceptionScope extends kotlinx.coroutines.internal.ScopeCoroutine {

    public UnhandledExceptionScope(CoroutineContext coroutineContext, Continuation caller) {
        super(coroutineContext, caller);
    }

    @Override
    public boolean childCancelled(Throwable unhandledExceptionCause) {
        return false;
    }
}
