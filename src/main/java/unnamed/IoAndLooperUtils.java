/*
 * Helpers that discard a stream's readable bytes and test for the main thread.
 */
package unnamed;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public abstract class IoAndLooperUtils {
    public static void drain(InputStream inputStream) {
        try {
            // Skips until available() reports zero; an IOException ends it silently.
            while (inputStream.available() != 0) {
                inputStream.skip(inputStream.available());
            }
        } catch (IOException e) {
        }
    }

    public static boolean isMainThread() {
        // The null check makes threads without a looper return false.
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }
}
