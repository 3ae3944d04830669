// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.TimestampAdjuster: hands on to the
// androidx.media3 TimestampAdjuster it holds.
package io.bidmachine.media3.common.util;

public final class TimestampAdjuster {
    public final androidx.media3.common.util.TimestampAdjuster adjuster;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        adjuster = new androidx.media3.common.util.TimestampAdjuster(firstSampleTimestampUs);
    }

    public long adjustTsTimestamp(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
