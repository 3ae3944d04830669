/*
 * Resolves an InputMerger by class name: subclasses resolve names in findWorker, and
 * findWorkerOrDefault falls back to InputMerger.fromClassName when that returns null; the
 * createEmpty instance always falls back.
 */
package unnamed;

public abstract class WorkerLookup {

    public static WorkerLookup createEmpty() {
        return new WorkerLookup() {
            @Override
            public androidx.work.InputMerger findWorker(String workerClassName) {
                return null;
            }
        };
    }

    abstract public androidx.work.InputMerger findWorker(String workerClassName);

    public final androidx.work.InputMerger findWorkerOrDefault(String workerClassName) {
        final androidx.work.InputMerger worker = findWorker(workerClassName);
        return worker != null ? worker : androidx.work.InputMerger.fromClassName(workerClassName);
    }
}
