package unnamed;

/** kotlinx's handlerException (internal there): the exception thrown by a handler, with the original one suppressed. */
public abstract class HandlerExceptions {
    public static Throwable wrap(Throwable originalException, Throwable thrownException) {
        if (originalException == thrownException) {
            return originalException;
        }
        RuntimeException exception = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        exception.addSuppressed(originalException);
        return exception;
    }
}
