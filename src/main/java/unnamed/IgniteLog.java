package unnamed;

import android.util.Log;

/** Debug log of the Ignite client. */
public final class IgniteLog {
    private IgniteLog() {
    }

    public static void log(String format, Object... args) {
        Log.d("Ignite", String.format(format, args));
    }
}
