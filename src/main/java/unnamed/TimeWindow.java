/*
 * Time span covering a list of periods, which is copied into an immutable list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class TimeWindow {
    public final ImmutableList periods;
    public final long startUs;
    public final long durationUs;
    public final long endUs;

    public TimeWindow(List periods, long startUs, long durationUs) {
        this.periods = ImmutableList.copyOf(periods);
        this.startUs = startUs;
        this.durationUs = durationUs;
        // If either input is -9223372036854775807, so is endUs. Otherwise, for example, a start of
        // 1000 plus a duration of 500 gives 1500.
        this.endUs = (startUs == -9223372036854775807L || durationUs == -9223372036854775807L) ? -9223372036854775807L : startUs + durationUs;
    }
}
