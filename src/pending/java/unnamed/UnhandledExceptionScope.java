package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class UnhandledExceptionScope extends ScopedCoroutine {

    public UnhandledExceptionScope(CoroutineContext coroutineContext, CoroutineContinuation caller) {
        super(coroutineContext, caller);
    }

    @Override
    public boolean childCancelled(Throwable unhandledExceptionCause) {
        return false;
    }
}
