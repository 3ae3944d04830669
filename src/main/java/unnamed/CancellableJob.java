/*
 * A coroutine Job that also exposes the CancellationException describing its cancellation.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {
   CancellationException getCancellationException();
}
