package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PreferenceLoader {
    /** Runs SerialExecutor's queue runners off the caller's thread. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
