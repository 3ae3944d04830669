/*
 * Pairs an Executor with a Handler; create builds an ExecutorHandlerImpl from the two arguments.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHolder {
    public abstract Executor getExecutor();
    public abstract Handler getHandler();

    public static ExecutorHolder create(Executor executor, Handler handler) {
        return new ExecutorHandlerImpl(executor, handler);
    }
}
