/*
 * An exception whose message is its coroutine context's string form.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx's DiagnosticCoroutineContextException (internal there): shows the coroutine's context, no stack trace. */
public final class DiagnosticContextException extends RuntimeException {
    private final CoroutineContext context;

    public DiagnosticContextException(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return context.toString();
    }

    /**
     * Not calling super skips capturing the stack, and the empty array leaves no frames to print.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
