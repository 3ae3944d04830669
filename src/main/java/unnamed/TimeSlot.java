/*
 * Holds two final int bounds in milliseconds, set once by the constructor with no check on their
 * order.
 */
package unnamed;

public class TimeSlot {
    public final int startTimeInclusiveMs;
    public final int endTimeExclusiveMs;

    public TimeSlot(int startTimeInclusiveMs, int endTimeExclusiveMs) {
        this.startTimeInclusiveMs = startTimeInclusiveMs;
        this.endTimeExclusiveMs = endTimeExclusiveMs;
    }
}
