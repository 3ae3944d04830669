/*
 * Initializes WorkManager with a configuration that uses the package name as the default process,
 * a SyncWorkerFactory for workers and a minimum logging level of 4 (Log.INFO). If WorkManager is
 * already initialized, it logs and returns. Otherwise it wraps the initialize call in a result,
 * logs any failure and rethrows it.
 */
package unnamed;

import kotlin.ResultKt;
import android.content.Context;

import kotlin.Unit;

public final class WorkManagerInitializer {
    public void initialize(Context context, boolean allowExpedited) {
        Object v;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        androidx.work.Configuration config = new androidx.work.Configuration.Builder()
                .setMinimumLoggingLevel(4)
                .setDefaultProcessName(context.getPackageName())
                .setWorkerFactory(new SyncWorkerFactory())
                .build();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (androidx.work.WorkManager.isInitialized()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        try {
            androidx.work.WorkManager.initialize(context, config);
            v = ResultBox.wrap(Unit.INSTANCE);
        } catch (Throwable th) {
            v = ResultBox.wrap(ResultKt.createFailure(th));
        }
        // exceptionOrNull is non-null only when initialize threw, so only failures reach the error
        // log.
        Throwable exception = ResultBox.exceptionOrNull(v);
        if (exception != null) {
            Logger2.e(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}), exception);
        }
        // On failure this rethrows the caught Throwable after it has been logged; on success it
        // does nothing.
        ResultKt.throwOnFailure(v);
    }
}
