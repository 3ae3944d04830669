package unnamed;

import java.util.function.Supplier;

/** Runs a call that is allowed to talk to other processes, named for traces. */
public final class CallHelper {
    private CallHelper() {
    }

    public static <T> T call(String name, Supplier<T> call) {
        return call.get();
    }
}
