/*
 * Single-method contract for anything that can supply a coroutine Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface JobProvider {

    Job getJob();
}
