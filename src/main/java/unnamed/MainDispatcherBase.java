package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Base for main-thread coroutine dispatchers, adding a limited-parallelism view and a describe
 * method that names the dispatcher when it is the main or immediate main instance.
 */
public abstract class MainDispatcherBase extends MainCoroutineDispatcher {
    @Override
    public CoroutineDispatcher limitedParallelism(int i, String name) {
        // Rejects a non-positive parallelism before wrapping this dispatcher under the given name.
        ParallelismKt.requirePositiveParallelism(i);
        return ParallelismKt.withName(this, name);
    }

    public abstract MainDispatcherBase immediate();

    /**
     * Returns the name by identity with the dispatcher from Interpolators2.getSpringSpec or with
     * its immediate variant, or null when neither matches so callers can fall back to their own
     * text.
     */
    public final String describe() {
        MainCoroutineDispatcher main = Interpolators2.getSpringSpec();
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainCoroutineDispatcher immediate = null;
        try {
            // A dispatcher without an immediate variant throws here; that is treated as no match.
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
            // no immediate variant available
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }
}
