/*
 * Singleton coroutine dispatcher on the shared scheduler, sized and named by the TasksKt defaults.
 * It refuses to close and prints as Dispatchers.Default.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends SchedulerCoroutineDispatcher {
	public static final DefaultDispatcher INSTANCE;

	static {
		DefaultDispatcher instance;
		instance = new DefaultDispatcher();
		INSTANCE = instance;
	}

	public DefaultDispatcher() {
		super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME);
	}

	@Override
	public void close() {
		throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
	}

	@Override
	public CoroutineDispatcher limitedParallelism(int i, String name) {
		LimitedDispatcherKt.checkParallelism(i);
		// A limit at or above the core pool size adds no restriction, so this dispatcher, or a
		// named view of it, is returned instead of a limited wrapper.
		if (i >= TasksKt.CORE_POOL_SIZE) {
			return LimitedDispatcherKt.namedOrThis(this, name);
		}
		return super.limitedParallelism(i, name);
	}

	@Override
	public String toString() {
		return "Dispatchers.Default";
	}
}
