package unnamed;

/** Work done off the main thread whose result is handed back on the main thread (quickstep's CancellableTask). */
public abstract class CancellableTask<T> implements Runnable {

    public abstract T getResultOnBg();

    public abstract void handleResult(T result);

    @Override
    public void run() {
        T result = getResultOnBg();
        MainThread.mainExecutor.execute(() -> handleResult(result));
    }
}
