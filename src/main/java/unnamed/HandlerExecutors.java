/*
 * Adapts an Android Handler to the Executor interface by posting each command to the handler's
 * queue. Null handlers or commands are rejected by checkNotNull. A post that Handler reports as
 * failed becomes a RejectedExecutionException.
 */
package unnamed;

import android.os.Handler;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class HandlerExecutors {
    public static Executor createExecutor(Handler handler) { return new HandlerExecutor(handler); }

    public static class HandlerExecutor implements Executor {
        public final Handler handler;

        public HandlerExecutor(Handler handler) {
            this.handler = Preconditions.checkNotNull(handler);
        }

        @Override
        public void execute(Runnable command) {
            if (!handler.post(Preconditions.checkNotNull(command))) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }
}
