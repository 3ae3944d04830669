/*
 * A coroutine Job that reports whether it is enabled and whether it accepts a throwable.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface ErrorFilter extends Job {
   boolean accepts(Throwable throwable);

   boolean isEnabled();
}
