/*
 * Runs each task synchronously on the thread that calls execute, so any exception reaches that
 * caller. getInstance lazily creates one shared instance using double-checked locking.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    /**
     * The field is volatile so that threads reading it outside the lock see a fully built
     * instance.
     */
    public static volatile DirectExecutor2 INSTANCE;

    public DirectExecutor2() {
    }

    public static Executor getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }

        synchronized (DirectExecutor2.class) {
            if (INSTANCE == null) {
                INSTANCE = new DirectExecutor2();
            }
        }

        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
