// Stands in for libsu's logger (served by no registry): shell set-up steps and errors go to logcat.
package unnamed;

import android.util.Log;

public final class ShellLog {
    public static void debug() {
        Log.d("LIBSU", "Running initializers");
    }

    public static void error(Throwable error) {
        Log.e("LIBSU", "Shell initializer failed", error);
    }
}
