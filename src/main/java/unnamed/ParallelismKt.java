/*
 * Validates coroutine parallelism levels and can wrap a dispatcher with a name.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.NamedDispatcher;

public abstract class ParallelismKt {
    public static final void requirePositiveParallelism(int $this$requirePositiveParallelism) {
        // Zero and negative values throw IllegalArgumentException; for example, 0 gives a message
        // ending in "but got 0".
        if (!($this$requirePositiveParallelism >= 1)) {
            String str = "Expected positive parallelism level, but got " + $this$requirePositiveParallelism;
            throw new IllegalArgumentException(str.toString());
        }
    }

    public static final CoroutineDispatcher withName(CoroutineDispatcher $this$withName, String name) {
        // A null name returns the same dispatcher without wrapping it.
        return name == null ? $this$withName : new NamedDispatcher($this$withName, name);
    }
}
