package unnamed;

public abstract class WorkerLookup {

    public static WorkerLookup createEmpty() {
        return new WorkerLookup() {
            @Override
            public androidx.work.c findWorker(String workerClassName) {
                return null;
            }
        };
    }

    abstract public androidx.work.c findWorker(String workerClassName);

    public final androidx.work.c findWorkerOrDefault(String workerClassName) {
        final androidx.work.c worker = findWorker(workerClassName);
        return worker != null ? worker : androidx.work.c.a(workerClassName);
    }
}
