package unnamed;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.extractor.text.CuesWithTiming;

/** Keeps cues with their timing and answers which show at a time (media3's package-private CuesResolver, as CueQueue implements it). */
public interface CueStore {
    boolean add(CuesWithTiming cuesWithTiming, long discardToTimeUs);

    ImmutableList getCues(long timeUs);

    long getPreviousEventTime(long timeUs);

    long getNextEventTime(long timeUs);

    void discardTo(long timeUs);

    void clear();
}
