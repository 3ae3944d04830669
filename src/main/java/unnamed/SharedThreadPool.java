/*
 * Lazily creates one process-wide pool using double-checked locking on the class, and the volatile
 * field publishes the built instance to other threads. Core and maximum sizes are both twice the
 * available processors, with an unbounded queue, so extra tasks wait instead of adding threads.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SharedThreadPool extends ThreadPoolExecutor {
    public static volatile SharedThreadPool instance;

    public SharedThreadPool(int corePoolSize) {
        super(corePoolSize, corePoolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    public static SharedThreadPool getInstance() {
        if (instance == null) {
            synchronized (SharedThreadPool.class) {
                if (instance == null) {
                    instance = new SharedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
                }
            }
        }
        return instance;
    }

}
