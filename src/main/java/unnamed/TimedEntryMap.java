/*
 * Contract for a time-indexed store that can look up, seek, clear and conditionally insert
 * TimeWindow entries.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface TimedEntryMap {

    long ceilingIndex(long timeMs);

    ImmutableList getEntryAt(long timeMs);

    long floorIndex(long timeMs);

    void seekTo(long timeMs);

    void clear();

    boolean tryInsert(TimeWindow entry, long maxDurationMs);
}
