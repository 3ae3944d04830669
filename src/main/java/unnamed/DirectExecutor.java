package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that runs on the calling thread.
 */
public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable r) {
        // Runs synchronously, so exceptions from the task reach the caller.
        r.run();
    }
}
