/*
 * Answers media3's Subtitle queries over a fixed cue list: every start and end time goes into one
 * sorted array for the event-time methods, and getCues filters the cues active at a time.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The cues of a WebVTT document, as WebvttDecoder hands them on: each shown from its start to its end time; cues
 * that set no line are stacked up from the bottom in the order they start.
 */
public final class WebvttSubtitle implements Subtitle {
    private final List<WebvttCueInfo> cueInfos;
    private final long[] eventTimes;

    public WebvttSubtitle(List<WebvttCueInfo> cueInfos) {
        this.cueInfos = Collections.unmodifiableList(new ArrayList<>(cueInfos));
        // Two entries per cue, and equal times are kept, so the count is always twice the cue
        // count.
        long[] times = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            times[i * 2] = cueInfos.get(i).startTimeUs;
            times[i * 2 + 1] = cueInfos.get(i).endTimeUs;
        }
        Arrays.sort(times);
        this.eventTimes = times;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // A non-inclusive search gives the first time strictly after timeUs: with times 1000,
        // 2000, 3000 and timeUs 2000 it returns 2; past the last time it returns the length,
        // turned into -1.
        int index = Util.binarySearchCeil(eventTimes, timeUs, false, false);
        return index < eventTimes.length ? index : -1;
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.length;
    }

    @Override
    public long getEventTime(int index) {
        return eventTimes[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        List<Cue> cues = new ArrayList<>();
        List<WebvttCueInfo> unplaced = new ArrayList<>();
        for (WebvttCueInfo info : cueInfos) {
            // The end time is exclusive, so at exactly endTimeUs the cue is gone.
            if (info.startTimeUs <= timeUs && timeUs < info.endTimeUs) {
                if (info.cue.line == Cue.DIMEN_UNSET) {
                    unplaced.add(info);
                } else {
                    cues.add(info.cue);
                }
            }
        }
        Collections.sort(unplaced, Comparator.comparingLong(info -> info.startTimeUs));
        for (int i = 0; i < unplaced.size(); i++) {
            // Placed cues come first; unplaced ones follow with lines -1, -2 and so on, the
            // earliest-starting nearest the bottom.
            cues.add(unplaced.get(i).cue.buildUpon().setLine(-1 - i, Cue.LINE_TYPE_NUMBER).build());
        }
        return cues;
    }
}
