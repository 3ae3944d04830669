package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {

    /**
     * Shuts down the executor and blocks until the shut down is complete.
     * <p>
     * If the thread is interrupted while blocking, it once cancels all running tasks
     * through ExecutorService#shutdownNow(), still blocks until termination and then
     * restores the interrupt flag.
     *
     * @param executor The target executor to shutdown.
     */
    public static void shutdownAndAwaitTermination(ExecutorService executor) {
        // The common pool is never shut down.
        if (executor == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = executor.isTerminated();
        if (!isTerminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    isTerminated = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }

            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
