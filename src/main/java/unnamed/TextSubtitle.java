package unnamed;

import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A {@link io.bidmachine.media3.extractor.text.Subtitle} backed by a {@link CueNode}.
 *
 */
public final class TextSubtitle implements Subtitle {
    public final CueNode cueSet;
    public final Map regions;
    public final Map regionStyles;
    public final Map styles;


    public final long[] eventTimes;


    /**
     * @param cueSet The underlying {@link CueNode}.
     * @param regions May be null, in which case an empty map is used.
     * @param regionStyles Passed on when looking up cues.
     * @param styles Passed on when looking up cues.
     */
    public TextSubtitle(CueNode cueSet,
                        Map regions,
                        Map regionStyles,
                        Map styles) {
        this.cueSet = cueSet;
        this.regionStyles = regionStyles;
        this.styles = styles;
        this.regions = regions != null ? Collections.unmodifiableMap(regions) : Collections.emptyMap();
        this.eventTimes = cueSet.getEventTimes();
    }

    @Override
    public List getCues(long timeUs) {
        return cueSet.getCues(timeUs, regions, regionStyles, styles);
    }

    @Override
    public long getEventTime(int index) {
        return eventTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearchCeil(eventTimes, timeUs,  false, false);
        return index < eventTimes.length ? index : -1;
    }
}
