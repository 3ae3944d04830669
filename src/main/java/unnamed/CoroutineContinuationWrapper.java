/*
 * Forwards every resumeWith call to a delegate Continuation, but reports the separately supplied
 * CoroutineContext rather than the delegate's own. getCallerFrame returns the delegate when it
 * implements CallerFrame and null otherwise.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContinuationWrapper implements Continuation, CallerFrame {
    public final Continuation delegate;
    public final CoroutineContext context;
    public CoroutineContinuationWrapper(Continuation delegate, CoroutineContext context)
    {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CallerFrame getCallerFrame() {
        Continuation continuation = delegate;
        return continuation instanceof CallerFrame ? (CallerFrame)continuation : null;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
