/*
 * A coroutine Job that also exposes a source, a current value, and an await call that takes an
 * explicit continuation.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface AwaitableSource extends Job {

    Source getSource();

    Object getValue();

    Object await(Continuation continuation);
}
