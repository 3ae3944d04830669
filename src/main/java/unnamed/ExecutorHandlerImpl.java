/*
 * Holds an Executor and a Handler, both set once at construction, and returns them through
 * ExecutorHolder's getters.
 */
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class ExecutorHandlerImpl extends ExecutorHolder {
    public final Executor executor;
    public final Handler handler;

    /**
     * Neither argument is checked, so a null passed here comes back as null from its getter.
     */
    public ExecutorHandlerImpl(Executor executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }
}
