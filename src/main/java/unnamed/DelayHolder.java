package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

/** kotlinx's DefaultDelay (internal there): timeouts run on kotlinx's default delay; the handle cancels them. */
public final class DelayHolder {
    private static final DelayHolder INSTANCE = new DelayHolder();

    private DelayHolder() {
    }

    public static DelayHolder getInstance() {
        return INSTANCE;
    }

    public Disposable2 invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        DisposableHandle handle = DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        return handle::dispose;
    }
}
