// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.extractor.text.CuesWithTiming: androidx.media3's CuesWithTiming.
package io.bidmachine.media3.extractor.text;

import androidx.media3.common.text.Cue;

import java.util.List;

public class CuesWithTiming extends androidx.media3.extractor.text.CuesWithTiming {
    public CuesWithTiming(List<Cue> cues, long startTimeUs, long durationUs) {
        super(cues, startTimeUs, durationUs);
    }
}
