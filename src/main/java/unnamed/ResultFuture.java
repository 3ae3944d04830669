/*
 * Combines Future and TaskHandle into one type and adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture extends Future, TaskHandle {
}
