package unnamed;

public final class DefaultDispatcher extends SchedulerDispatcher {
	public static final DefaultDispatcher INSTANCE;

	static {
		DefaultDispatcher instance;
		instance = new DefaultDispatcher();
		INSTANCE = instance;
	}

	public DefaultDispatcher() {
		super(SchedulerConfig.corePoolSize, SchedulerConfig.maxPoolSize, SchedulerConfig.idleWorkerKeepAliveNs, SchedulerConfig.schedulerName);
	}

	@Override
	public void close() {
		// This shared instance always refuses to close.
		throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
	}

	@Override
	public TaskDispatcher limitedParallelism(int i, String name) {
		// A non-positive parallelism is rejected before any other check.
		ParallelismKt.requirePositiveParallelism(i);
		// At corePoolSize or more there is nothing to restrict, so only the name is attached.
		if (i >= SchedulerConfig.corePoolSize) {
			return ParallelismKt.withName(this, name);
		}
		return super.limitedParallelism(i, name);
	}

	@Override
	public String toString() {
		return "Dispatchers.Default";
	}
}
