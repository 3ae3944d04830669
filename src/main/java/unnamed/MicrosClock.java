/*
 * Reports wall-clock time in microseconds by scaling milliseconds, so precision stays at one
 * millisecond. For example, 1,700 ms becomes 1,700,000.
 */
package unnamed;

public final class MicrosClock implements Clock {
    public static final MicrosClock INSTANCE = new MicrosClock();

    @Override
    public long now() {
        return System.currentTimeMillis() * 1000L;
    }
}
