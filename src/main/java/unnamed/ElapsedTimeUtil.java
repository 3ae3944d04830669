/*
 * Measures elapsed milliseconds from a start reading of SystemClock.elapsedRealtimeNanos, a clock
 * that keeps counting through deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimeUtil {
    /**
     * Equals 1e-6, so 2,500,000 ns elapsed gives 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);

    public static double elapsedMillisSince(long startTimeNanos) {
        return (elapsedRealtimeNanos() - startTimeNanos) * NANOS_TO_MILLIS;
    }

    public static long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
