package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** A load run on a handler's thread whose result is handed to a callback on another executor, then the end action
 *  runs there (Launcher3's HandlerRunnable). */
public class IconTask<T> implements Runnable {
    private final Supplier<T> task;
    private final Executor callbackExecutor;
    private final Consumer<T> callback;
    private final Runnable endRunnable;

    public IconTask(Handler handler, Supplier<T> task, Executor callbackExecutor, Consumer<T> callback,
                    Runnable endRunnable) {
        this.task = task;
        this.callbackExecutor = callbackExecutor;
        this.callback = callback;
        this.endRunnable = endRunnable;
    }

    @Override
    public void run() {
        T result = task.get();
        callbackExecutor.execute(() -> {
            callback.accept(result);
            endRunnable.run();
        });
    }
}
