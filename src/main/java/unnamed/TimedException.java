package unnamed;

/**
 * Checked exception that wraps a cause together with a time in microseconds.
 */
public final class TimedException extends Exception {

    public final long timeUs;

    public TimedException(Throwable cause, long timeUs) {
        super(cause);
        this.timeUs = timeUs;
    }

    public static TimedException wrap(Exception exception) {
        // Uses the fixed time -9223372036854775807, one above Long.MIN_VALUE.
        return wrapWithTime(exception, -9223372036854775807L);
    }

    public static TimedException wrapWithTime(Exception exception, long timeUs) {
        // An existing TimedException is returned as is, keeping its original time rather than the
        // given one.
        return exception instanceof TimedException
                ? (TimedException) exception
                : new TimedException(exception, timeUs);
    }
}
