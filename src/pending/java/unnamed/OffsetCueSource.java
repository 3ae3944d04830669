package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.List;

public abstract class OffsetCueSource extends BaseImageItem implements CueTimeline2 {
    public CueTimeline2 source;
    public long timeOffset;

    @Override
    public void clear() {
        super.clear();
        source = null;
    }

    @Override
    public List getCues(long timeUs) {
        return ((CueTimeline2) Assertions.checkNotNull(source)).getCues(timeUs - timeOffset);
    }

    @Override
    public long getEventTime(int index) {
        return timeOffset + ((CueTimeline2) Assertions
                .checkNotNull(source)).getEventTime(index);
    }

    @Override
    public int getEventTimeCount() {
        return ((CueTimeline2) Assertions
                .checkNotNull(source)).getEventTimeCount();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return ((CueTimeline2) Assertions.checkNotNull(source))
                .getNextEventTimeIndex(timeUs - timeOffset);
    }

    public void setSource(
            long startTimeUs, CueTimeline2 source, long timeOffset) {
        super.timeUs = startTimeUs;
        this.source = source;
        this.timeOffset = timeOffset != Long.MAX_VALUE ? timeOffset : startTimeUs;
    }
}
