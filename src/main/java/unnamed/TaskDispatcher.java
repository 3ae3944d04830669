package unnamed;

import java.util.concurrent.Executor;

/**
 * Supplies two executors; execute2 always runs tasks on the dispatcher executor, not on
 * getExecutor.
 */
public interface TaskDispatcher {

    Executor getExecutor();

    Executor getDispatcher();

    default void execute2(final Runnable runnable) {
        getDispatcher().execute(runnable);
    }
}
