package unnamed;

import java.util.Collection;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineExceptions {

    public static final void handleUncaught(CoroutineContext coroutineContext, Throwable throwable) {
        Collection<PlatformExceptionHandler> collection = PlatformExceptionHandlers.getHandlers();
        for (PlatformExceptionHandler handler : collection) {
            try {
                handler.handleException(coroutineContext, throwable);
            } catch (Throwable handlerError) {
                PlatformExceptionHandlers.propagateFinally(HandlerExceptions.wrap(throwable, handlerError));
            }
        }
        try {
            ThrowableUtils.addSuppressed(throwable, new DiagnosticContextException(coroutineContext));
        } catch (Throwable ignored) {
            // empty catch block
        }
        PlatformExceptionHandlers.propagateFinally(throwable);
    }
}
