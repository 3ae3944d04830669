/*
 * Detects whether the installed app version code has risen since the last recorded one, saves the
 * newer code and publishes the outcome. getVersionCode reads the installed code from the package
 * manager, and getStoredVersion reads the saved code from PreferenceStore. checkForUpdate compares
 * the two, writes the higher current code back and sets updateAvailable. launchUpdateCheck runs
 * that comparison in the background through VersionCheckCoroutine, which invokes the callback when
 * an update is seen. The stored value is overwritten when an update is detected, so a second check
 * against the same installed version reports false.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * Checks for app version changes and runs a callback on update.
 */
public final class AppVersionChecker {

    public static final AppVersionChecker INSTANCE = new AppVersionChecker();

    /**
     * Holds the outcome of the most recent checkForUpdate call; it starts false and is rewritten
     * on every check.
     */
    public static final MutableStateFlow updateAvailable = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Work launched here runs on Dispatchers.IO, which keeps package manager and preference access
     * off the caller's thread.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            JobKt.Job(null).plus(Dispatchers.getIO()));

    public static final int maxAttempts;

    public static final String TEXT;

    static {
        maxAttempts = 8;
        TEXT = XorCipher.decodeToString(new byte[]{},
                new byte[]{});
    }

    /**
     * Retrieves the current app version code.
     */
    public final int getVersionCode(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        try {
            PackageInfo installedPackages = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    0);
            // From API 28 the long version code is used; casting it to int keeps only its lower 32
            // bits.
            if (Build.VERSION.SDK_INT >= 28) {
                return (int) installedPackages.getLongVersionCode();
            }
            return installedPackages.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Gets the saved version.
     */
    public final int getStoredVersion() {
        // Falls back to 0 when nothing has been saved yet, so the first check with any positive
        // version code counts as an update.
        return PreferenceStore.INSTANCE.getInt(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), 0);
    }

    /**
     * Checks if update is available and stores the current version when it is.
     */
    public final boolean checkForUpdate(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int storedVersion = getStoredVersion();
        int currentVersion = getVersionCode(context);
        boolean updated;
        // The comparison is strict, so an equal or lower code (such as a downgrade) leaves the
        // stored value unchanged; for example, stored 41 and current 42 stores 42 and returns
        // true, and a repeat call then compares 42 with 42 and returns false.
        if (currentVersion > storedVersion) {
            PreferenceStore.INSTANCE.putInt(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}), currentVersion);
            updated = true;
        } else {
            updated = false;
        }
        updateAvailable.setValue(updated);
        return updated;
    }

    /**
     * Checks for update and triggers callback if update detected.
     * Launches the check in the background scope.
     */
    public final void launchUpdateCheck(Context context, Function0 callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        Object result;
        try {
            // Starting the coroutine is wrapped so an exception thrown by the launch call becomes
            // a failure result instead of reaching the caller; the check itself runs
            // asynchronously and its errors are not caught here.
            result = ResultBox.wrap(CoroutineLauncher.launch(AppVersionChecker.scope, null, null,
                    new VersionCheckCoroutine(context, callback, null), 3, null));
        } catch (Throwable e) {
            result = ResultBox.wrap(ResultKt.createFailure(e));
        }
        // Only a failure of the launch call itself reaches this branch, and it is only logged.
        if (ResultBox.exceptionOrNull(result) != null) {
            Logger2.debug(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}),
                    XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
        }
    }
}
