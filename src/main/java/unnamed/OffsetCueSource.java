/*
 * Wraps a Subtitle in a decoder output buffer and shifts its timeline by timeOffset. Time queries
 * subtract the offset before delegating, and event times add it back. setSource must run before
 * any Subtitle method, because each of those methods fails on a null source, and clear drops the
 * source again.
 */
package unnamed;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.decoder.DecoderOutputBuffer;

import androidx.media3.common.util.Assertions;

import java.util.List;

public abstract class OffsetCueSource extends DecoderOutputBuffer implements Subtitle {
    public Subtitle source;
    public long timeOffset;

    @Override
    public void clear() {
        super.clear();
        source = null;
    }

    @Override
    public List getCues(long timeUs) {
        return ((Subtitle) Assertions.checkNotNull(source)).getCues(timeUs - timeOffset);
    }

    @Override
    public long getEventTime(int index) {
        return timeOffset + ((Subtitle) Assertions
                .checkNotNull(source)).getEventTime(index);
    }

    @Override
    public int getEventTimeCount() {
        return ((Subtitle) Assertions
                .checkNotNull(source)).getEventTimeCount();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return ((Subtitle) Assertions.checkNotNull(source))
                .getNextEventTimeIndex(timeUs - timeOffset);
    }

    public void setSource(
            long startTimeUs, Subtitle source, long timeOffset) {
        super.timeUs = startTimeUs;
        this.source = source;
        // Long.MAX_VALUE means no offset was given, so the buffer start time becomes the offset.
        // For example, a startTimeUs of 5000 makes a cue at source time 0 report 5000.
        this.timeOffset = timeOffset != Long.MAX_VALUE ? timeOffset : startTimeUs;
    }
}
