/*
 * Answers seek queries from parallel arrays of byte positions and times in microseconds. The
 * constructor checks that the arrays match in length and may prepend a zero entry. getSeekPoints
 * binary searches the times for the last entry at or before the request. It returns that entry,
 * plus the next one when the request falls between two entries.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.SeekMap;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekPoint;

public final class IndexSeekMap implements SeekMap {
    public final boolean seekable;
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public IndexSeekMap(long[] positions, long[] timesUs, long durationUs) {
        Assertions.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        // When the first time is after zero, prepend an entry at time zero and position zero.
        seekable = timesUs.length > 0;
        // When the first time is zero or below, no copy is made, so the caller's arrays are kept
        // and later changes to them show here.
        if (!seekable || timesUs[0] <= 0) {
            this.positions = positions;
            this.timesUs = timesUs;
        } else {
            this.positions = new long[length + 1];
            this.timesUs = new long[length + 1];
            System.arraycopy(positions, 0, this.positions, 1, length);
            System.arraycopy(timesUs, 0, this.timesUs, 1, length);
        }
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return seekable;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!seekable) {
            // An empty index always answers with SeekPoint.START.
            return new SeekMap.SeekPoints(SeekPoint.START);
        }
        // Example: with times {0, 1000, 2000}, a timeUs of 1500 gives index 1, so the points at
        // 1000 and 2000 are returned. A timeUs of 2500 gives index 2, the last, so only one point
        // is returned.
        int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[index], positions[index]);
        if (seekPoint.timeUs == timeUs || index == timesUs.length - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        } else {
            SeekPoint seekPoint2 = new SeekPoint(timesUs[index + 1], positions[index + 1]);
            return new SeekMap.SeekPoints(seekPoint, seekPoint2);
        }
    }
}
