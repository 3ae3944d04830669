/*
 * Shares one default Clock and builds a kotlin.time.g from a duration's i() and j().
 */
package unnamed;

public abstract class DurationHelpers {
    public static final Clock defaultClock = DefaultHolder.DEFAULT.create();

    public static final Object toTimePair(kotlin.time.d duration) {
        return new kotlin.time.g(duration.i(), duration.j());
    }
}
