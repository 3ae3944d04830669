/*
 * Passes an uncaught coroutine exception to each handler from PlatformExceptionHandlers. It then
 * attaches a DiagnosticContextException for the context as a suppressed exception and hands the
 * original throwable to propagateFinally.
 */
package unnamed;

import java.util.Collection;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptions {

    public static final void handleUncaught(CoroutineContext coroutineContext, Throwable throwable) {
        Collection<CoroutineExceptionHandler> collection = PlatformExceptionHandlers.getHandlers();
        for (CoroutineExceptionHandler handler : collection) {
            try {
                handler.handleException(coroutineContext, throwable);
            } catch (Throwable handlerError) {
                // A handler's own failure is combined with the original throwable by
                // HandlerExceptions.wrap and sent to propagateFinally, not rethrown from this
                // catch.
                PlatformExceptionHandlers.propagateFinally(HandlerExceptions.wrap(throwable, handlerError));
            }
        }
        // A failure to attach the diagnostic context is swallowed, so the original throwable still
        // reaches the final propagation.
        try {
            ExceptionsKt.addSuppressed(throwable, new DiagnosticContextException(coroutineContext));
        } catch (Throwable ignored) {
            // empty catch block
        }
        PlatformExceptionHandlers.propagateFinally(throwable);
    }
}
