/*
 * Keeps timed cues sorted by start time and answers playback queries over them: which cues are
 * showing at a time, and when the next or previous change happens. add inserts in order, and
 * discardTo drops cues that are over. findCueIndex is the shared lookup under getCues and
 * discardTo. A cue whose end is -9223372036854775807L has no end time, so it shows until a later
 * cue starts.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.extractor.text.CuesWithTiming;

import java.util.ArrayList;

/**
 * Stores cues in a list, sorted by ascending start time.
 */
public final class CueQueue implements CueStore {

    public final ArrayList<CuesWithTiming> cues;


    /**
     * Creates a new cue queue.
     */
    public CueQueue() {
        cues = new ArrayList<>();
    }

    @Override
    public void discardTo(long timeUs) {
        // Example with starts 0, 10 and 20 and timeUs 15: index is 2, so the cues starting at 0
        // and 10 are candidates for removal.
        int index = findCueIndex(timeUs);
        if (index == 0) {
            return; // There is no whole cue before timeUs
        }
        CuesWithTiming lastDiscardCue = cues.get(index - 1);
        // Keep this cue if it has no end time or ends at or after timeUs.
        if (lastDiscardCue.endTimeUs == -9223372036854775807L || lastDiscardCue.endTimeUs >= timeUs) {
            // Continuing the example, if the cue at 10 ends at 18 it is kept and only the cue at 0
            // is cleared; if it ends at 12, both are cleared.
            index--;
        }
        cues.subList(/* fromIndex= */ 0, /* toIndex= */ index).clear();
    }

    @Override
    public void clear() {
        cues.clear();
    }

    @Override
    public long getPreviousEventTime(long timeUs) {
        // Returns the unset time when no cue starts at or before timeUs.
        if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < cues.size(); i++) {
            long startTimeUs = cues.get(i).startTimeUs;

            if (timeUs == startTimeUs) {
                return startTimeUs;
            }

            if (timeUs < startTimeUs) {
                CuesWithTiming lastIncludedCue = cues.get(i - 1);
                // In the gap after a finished cue, the previous event is that cue's end; while the
                // cue is still showing, it is the cue's start.
                if (lastIncludedCue.endTimeUs != -9223372036854775807L && lastIncludedCue.endTimeUs <= timeUs) {
                    return lastIncludedCue.endTimeUs;
                } else {
                    return lastIncludedCue.startTimeUs;
                }
            }
        }
        CuesWithTiming lastCue = (CuesWithTiming) Iterables.getLast(cues);
        if (lastCue.endTimeUs == -9223372036854775807L || timeUs < lastCue.endTimeUs) {
            return lastCue.startTimeUs;
        } else {
            return lastCue.endTimeUs;
        }
    }

    @Override
    public long getNextEventTime(long timeUs) {
        if (cues.isEmpty()) {
            // Long.MIN_VALUE, not the unset marker, signals that no later event exists.
            return Long.MIN_VALUE;
        }
        if (timeUs < cues.get(0).startTimeUs) {
            return cues.get(0).startTimeUs;
        }
        for (int i = 1; i < cues.size(); i++) {
            CuesWithTiming nextCue = cues.get(i);
            if (timeUs < nextCue.startTimeUs) {
                long firstCueEndTimeUs = cues.get(i - 1).endTimeUs;
                // Example with cues [0, 5) and [10, ...): at timeUs 3 the end 5 comes first and is
                // returned, and at timeUs 7 the next start 10 is returned.
                if (firstCueEndTimeUs != -9223372036854775807L
                        && firstCueEndTimeUs > timeUs
                        && firstCueEndTimeUs < nextCue.startTimeUs) {
                    return firstCueEndTimeUs;
                } else {
                    return nextCue.startTimeUs;
                }
            }
        }
        // No cue starts after timeUs; only the end of the last cue can follow.
        long lastCueEndTimeUs = ((CuesWithTiming) Iterables.getLast(cues)).endTimeUs;
        if (lastCueEndTimeUs == -9223372036854775807L || timeUs >= lastCueEndTimeUs) {
            return Long.MIN_VALUE;
        } else {
            return lastCueEndTimeUs;
        }
    }

    @Override
    public ImmutableList getCues(long timeUs) {
        int index = findCueIndex(timeUs);
        if (index == 0) {
            return ImmutableList.of();
        }
        CuesWithTiming lastCue = cues.get(index - 1);
        // A cue that has ended by timeUs shows nothing, even though it was the last to start.
        if (lastCue.endTimeUs != -9223372036854775807L && timeUs >= lastCue.endTimeUs) {
            return ImmutableList.of();
        }
        return lastCue.cues;
    }

    @Override
    public boolean add(CuesWithTiming cuesWithTiming, long discardToTimeUs) {
        Assertions.checkArgument(cuesWithTiming.startTimeUs != -9223372036854775807L);
        // Starts true when the new cue covers discardToTimeUs. It is cleared below if an existing
        // cue that starts later has also begun by then, because getCues would show that cue
        // instead.
        boolean additionDiscarded =
                cuesWithTiming.startTimeUs <= discardToTimeUs &&
                        (cuesWithTiming.endTimeUs == -9223372036854775807L || discardToTimeUs < cuesWithTiming.endTimeUs);
        // Walks backward to the last cue that starts at or before the new one; a new cue with an
        // equal start goes after the existing ones.
        for (int i = cues.size() - 1; i >= 0; i--) {
            if (cuesWithTiming.startTimeUs >= cues.get(i).startTimeUs) {
                cues.add(i + 1, cuesWithTiming);
                return additionDiscarded;
            } else if (cues.get(i).startTimeUs <= discardToTimeUs) {
                additionDiscarded = false;
            }
        }
        cues.add(0, cuesWithTiming);
        return additionDiscarded;
    }

    /**
     * Returns the first index i such that cues[i].startTimeUs > timeUs, or the size if there is none.
     */
    public final int findCueIndex(long timeUs) {
        // Linear scan; a cue that starts exactly at timeUs counts as started.
        for (int i = 0; i < cues.size(); i++) {
            if (timeUs < cues.get(i).startTimeUs) {
                return i;
            }
        }
        return cues.size();
    }

}
