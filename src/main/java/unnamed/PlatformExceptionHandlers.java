package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** kotlinx's platform exception handlers (internal there): the handlers the service loader finds, and the last resort. */
public abstract class PlatformExceptionHandlers {
    private static final List<CoroutineExceptionHandler> handlers = new ArrayList<>();

    static {
        for (CoroutineExceptionHandler handler : ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader())) {
            handlers.add(handler);
        }
    }

    public static Collection<CoroutineExceptionHandler> getHandlers() {
        return handlers;
    }

    /** Hands the exception to the current thread's uncaught-exception handler. */
    public static void propagateFinally(Throwable exception) {
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }
}
