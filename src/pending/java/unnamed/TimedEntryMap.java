package unnamed;

public interface TimedEntryMap {

    long ceilingIndex(long timeMs);

    EntryList getEntryAt(long timeMs);

    long floorIndex(long timeMs);

    void seekTo(long timeMs);

    void clear();

    boolean tryInsert(TimeWindow entry, long maxDurationMs);
}
