/*
 * Wraps Kotlin's Lazy as a LazyValue. The initializer runs on the first getValue, later calls
 * return the kept result, and isInitialized reports whether that first run has finished.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {

    // Computed once, on first getValue(), guarded by a lock
    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    // Computed once, on first getValue(), synchronized as the mode says
    public static <T> LazyValue<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        // With SYNCHRONIZED the initializer runs once even under concurrent first calls.
        // PUBLICATION may run it on several threads but keeps the first result, and NONE has no
        // locking.
        Lazy<T> lazy = LazyKt.lazy(mode, initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        // Uses the one-argument create, and so Kotlin's default synchronized mode.
        return create(initializer);
    }
}
