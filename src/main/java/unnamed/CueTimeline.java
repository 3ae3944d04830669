/*
 * Keeps time windows in a list sorted by start time and answers queries about a playback position:
 * which windows are active, the last start or end at or before a time, and the next start or end
 * after it. tryInsert keeps the sort order that the early exits in ceilingIndex, getEntryAt,
 * floorIndex and seekTo depend on, and seekTo drops windows that have already finished.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import com.google.common.collect.Ordering;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

// -9223372036854775807L marks an unset time throughout this class.
public final class CueTimeline implements TimedEntryMap {

    // Orders windows by start time, then by duration.
    public static final Ordering SORT_ORDER = Ordering.natural().onResultOf(timeWindow -> ((TimeWindow) timeWindow).startUs)
            .compound(Ordering.natural().nullsLast().onResultOf(timeWindow -> ((TimeWindow) timeWindow).durationUs));

    public final List<TimeWindow> windows = new ArrayList<>();

    @Override
    public boolean tryInsert(TimeWindow timeWindow, long timeUs) {
        Assertions.checkArgument(timeWindow.startUs != -9223372036854775807L);
        Assertions.checkArgument(timeWindow.durationUs != -9223372036854775807L);
        // Active means timeUs lies in the half-open range [startUs, endUs), so a window ending
        // exactly at timeUs is not active.
        boolean active = timeWindow.startUs <= timeUs && timeUs < timeWindow.endUs;
        // Scanning from the end finds the last window whose start is not later. A window with an
        // equal start therefore goes after the existing ones, and the list stays sorted by
        // startUs.
        for (int index = this.windows.size() - 1; index >= 0; index--) {
            if (timeWindow.startUs >= this.windows.get(index).startUs) {
                this.windows.add(index + 1, timeWindow);
                return active;
            }
        }
        this.windows.add(0, timeWindow);
        return active;
    }

    @Override
    public long ceilingIndex(long timeUs) {
        if (this.windows.isEmpty() || timeUs < this.windows.get(0).startUs) {
            return -9223372036854775807L;
        }
        // Returns the greatest start or end at or before timeUs among windows that have started by
        // then. For windows [0,10) and [5,20) at timeUs 12, the end 10 beats the start 5, so the
        // result is 10.
        long result = this.windows.get(0).startUs;
        for (int i = 0; i < this.windows.size(); i++) {
            long start = this.windows.get(i).startUs;
            long end = this.windows.get(i).endUs;
            if (end <= timeUs) {
                result = Math.max(result, end);
            } else {
                if (start > timeUs) {
                    return result;
                }
                result = Math.max(result, start);
            }
        }
        return result;
    }

    @Override
    public void clear() {
        this.windows.clear();
    }

    @Override
    public ImmutableList getEntryAt(long mediaTimeUs) {
        if (this.windows.isEmpty() || mediaTimeUs < this.windows.get(0).startUs) {
            return ImmutableList.of();
        }
        ArrayList<TimeWindow> activeWindows = new ArrayList<>();
        for (int i = 0; i < this.windows.size(); i++) {
            TimeWindow timeWindow = this.windows.get(i);
            if (mediaTimeUs >= timeWindow.startUs && mediaTimeUs < timeWindow.endUs) {
                activeWindows.add(timeWindow);
            }
            // Windows are sorted by start, so none after this one can contain mediaTimeUs.
            if (mediaTimeUs < timeWindow.startUs) {
                break;
            }
        }
        ImmutableList sortedWindows = ImmutableList.sortedCopyOf(SORT_ORDER, activeWindows);
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < sortedWindows.size(); i++) {
            builder.add(((TimeWindow) sortedWindows.get(i)).periods);
        }
        return builder.build();
    }

    // Returns Long.MIN_VALUE when no later change time is known.
    @Override
    public long floorIndex(long timeUs) {
        long min = -9223372036854775807L;
        for (int i = 0; i < this.windows.size(); i++) {
            long start = this.windows.get(i).startUs;
            long end = this.windows.get(i).endUs;
            if (timeUs >= start) {
                if (timeUs < end) {
                    // The unset value means nothing has been found yet. For windows [0,10), [5,20)
                    // and [15,30) at timeUs 7, the ends give 10, the start 15 is not smaller, and
                    // 10 is returned.
                    min = min == -9223372036854775807L ? end : Math.min(min, end);
                }
            } else {
                min = min == -9223372036854775807L ? start : Math.min(min, start);
                break;
            }
        }
        return min != -9223372036854775807L ? min : Long.MIN_VALUE;
    }

    @Override
    public void seekTo(long timeUs) {
        for (int i = 0; i < this.windows.size(); i++) {
            long start = this.windows.get(i).startUs;
            // Only windows that both start and end strictly before timeUs are removed. The i--
            // makes the loop recheck the element that shifted into this index.
            if (timeUs > start && timeUs > this.windows.get(i).endUs) {
                this.windows.remove(i);
                i--;
            } else if (timeUs < start) {
                return;
            }
        }
    }
}
