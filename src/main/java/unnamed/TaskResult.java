/*
 * Contract for suspendable enqueue and execute calls that exposes a Sink and a settable error.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface TaskResult {
    Object enqueue(Continuation continuation);

    kotlinx.io.Sink getScope();

    Object execute(Continuation continuation);

    void setError(Throwable error);

    Throwable getError();
}
