/*
 * Models segment addressing for a DASH representation. The base type holds a RangedUri, a
 * timescale in ticks per second and a presentation time offset. Subclasses cover a single segment
 * with an optional index, an explicit list of segment URLs, and URL templates. SegmentBase
 * converts between segment numbers and microsecond times, using either an explicit timeline of
 * start/duration entries or a fixed duration in ticks, while each subclass supplies the segment
 * count and the URL for a number. A count of -1 means unbounded, and -9223372036854775807L marks
 * an unset time.
 */
package unnamed;

import androidx.media3.exoplayer.dash.manifest.RangedUri;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.dash.manifest.UrlTemplate;

import com.google.common.math.BigIntegerMath;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public abstract class Representation {
    /**
     * getFormat returns this as it stands unless a subclass overrides that method.
     */
    public final RangedUri format;
    /**
     * Stored in timescale ticks; getPresentationTimeOffsetUs converts it to microseconds.
     */
    public final long presentationTimeOffset;
    /**
     * Ticks per second. Every conversion to microseconds multiplies by 1,000,000 and divides by
     * this value, so it must be nonzero.
     */
    public final long timescale;

    /**
     * A representation served as one resource, with an optional index described by a start and a
     * length.
     */
    public static class SingleSegmentBase extends Representation {
        public final long indexLength;
        public final long indexStart;

        public SingleSegmentBase() {
            // Defaults are a null RangedUri, timescale 1, zero offset and zero index length, so
            // getIndex returns null.
            this(null, 1, 0, 0, 0);
        }

        public SingleSegmentBase(RangedUri format2, long j, long j2, long j3, long j4) {
            super(format2, j, j2);
            this.indexStart = j3;
            this.indexLength = j4;
        }

        public RangedUri getIndex() {
            // A length of zero or less means there is no index. For example, indexStart 100 with
            // indexLength 50 gives a RangedUri with a null reference, start 100 and length 50.
            if (this.indexLength <= 0) {
                return null;
            }
            return new RangedUri(null, this.indexStart, this.indexLength);
        }
    }

    /**
     * Segment number n maps to segmentUrls index n - startNumber.
     */
    public static final class SegmentList extends SegmentBase {
        public final List<RangedUri> segmentUrls;

        public SegmentList(RangedUri format2, long j, long j2, long j3, long j4, List<TimelineSegment> list, long j5, List<RangedUri> list2, long j6, long j7) {
            super(format2, j, j2, j3, j4, list, j5, j6, j7);
            this.segmentUrls = list2;
        }

        @Override
        public long getSegmentCount(long j) {
            // The period duration is ignored, so the count is always the list size and is never
            // -1.
            return (long) this.segmentUrls.size();
        }

        @Override
        public boolean isExplicit() {
            return true;
        }

        @Override
        public RangedUri getSegmentUrl(androidx.media3.exoplayer.dash.manifest.Representation segmentRequest, long j) {
            // For example, startNumber 1 and j 3 read index 2. Numbers outside startNumber to
            // startNumber + size - 1 throw IndexOutOfBoundsException.
            return this.segmentUrls.get((int) (j - this.startNumber));
        }
    }

    /**
     * One timeline entry, with both its start time and its duration in timescale ticks.
     */
    public static final class TimelineSegment {
        public final long duration;
        public final long startTime;

        public TimelineSegment(long j, long j2) {
            this.startTime = j;
            this.duration = j2;
        }

        @Override
        public int hashCode() {
            // Each long is cast to int before the values are combined, so entries that differ only
            // in their high bits can share a hash. equals still compares the full values.
            return ((int) this.startTime * 31) + ((int) this.duration);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || TimelineSegment.class != obj.getClass()) {
                return false;
            }
            TimelineSegment timelineSegment = (TimelineSegment) obj;
            if (this.startTime == timelineSegment.startTime && this.duration == timelineSegment.duration) {
                return true;
            }
            return false;
        }
    }

    /**
     * Builds segment URLs by filling templates with the format ID, the bitrate, the segment number
     * and the segment start time.
     */
    public static final class SegmentTemplate extends SegmentBase {
        /**
         * -1 when no last number is known; the count then comes from the timeline or from the
         * period duration.
         */
        public final long lastSegmentNumber;
        public final UrlTemplate initializationTemplate;
        public final UrlTemplate mediaTemplate;

        @Override
        public RangedUri getFormat(androidx.media3.exoplayer.dash.manifest.Representation segmentRequest) {
            // Without an initialization template the base RangedUri is used. With one, the URI is
            // built with segment number 0 and time 0, and given start 0 and length -1.
            UrlTemplate urlTemplate = this.initializationTemplate;
            if (urlTemplate == null) {
                return super.getFormat(segmentRequest);
            }
            Format streamInfo = segmentRequest.format;
            return new RangedUri(urlTemplate.buildUri(streamInfo.id, 0, streamInfo.bitrate, 0), 0, -1);
        }

        @Override
        public RangedUri getSegmentUrl(androidx.media3.exoplayer.dash.manifest.Representation segmentRequest, long j) {
            long j2;
            // The time passed to the template is the timeline entry's start, or (j - startNumber)
            // * duration in ticks when there is no timeline. For example, startNumber 1, j 4 and
            // duration 2000 give 6000. Unlike getSegmentStartTimeUs, no offset is subtracted and
            // no scaling is applied.
            if (this.timeline != null) {
                j2 = this.timeline.get((int) (j - this.startNumber)).startTime;
            } else {
                j2 = (j - this.startNumber) * this.duration;
            }
            UrlTemplate urlTemplate = this.mediaTemplate;
            Format streamInfo = segmentRequest.format;
            return new RangedUri(urlTemplate.buildUri(streamInfo.id, j, streamInfo.bitrate, j2), 0, -1);
        }

        public SegmentTemplate(RangedUri format2, long j, long j2, long j3, long j4, long j5, List<TimelineSegment> list, long j6, UrlTemplate urlTemplate, UrlTemplate urlTemplate2, long j7, long j8) {
            super(format2, j, j2, j3, j5, list, j6, j7, j8);
            this.initializationTemplate = urlTemplate;
            this.mediaTemplate = urlTemplate2;
            this.lastSegmentNumber = j4;
        }

        @Override
        public long getSegmentCount(long j) {
            // The count is chosen in this order: the timeline size, then lastSegmentNumber -
            // startNumber + 1, then the rounded-up number of segments that fit in the period
            // duration j, and finally -1 for unbounded.
            List<TimelineSegment> list = this.timeline;
            if (list != null) {
                return (long) list.size();
            }
            if (this.lastSegmentNumber != -1) {
                return (this.lastSegmentNumber - this.startNumber) + 1;
            }
            if (j != -9223372036854775807L) {
                // BigInteger keeps the products from overflowing. For example, a period of
                // 10,000,000 us at timescale 1000 with a duration of 4000 ticks gives ceil(1e10 /
                // 4e9) = 3. A duration of 0 makes the division throw ArithmeticException.
                return BigIntegerMath.divide(BigInteger.valueOf(j).multiply(BigInteger.valueOf(this.timescale)), BigInteger.valueOf(this.duration).multiply(BigInteger.valueOf(1000000)), RoundingMode.CEILING).longValue();
            }
            return -1;
        }
    }

    /**
     * Adds numbering and timing for multiple segments. Numbers start at startNumber, and timeline
     * or list lookups use index number - startNumber. The time-shift fields and timeOffset are in
     * microseconds.
     */
    public static abstract class SegmentBase extends Representation {
        public final long duration;
        /**
         * Null or an explicit list of entries. When present, it replaces the fixed duration for
         * every count and timing.
         */
        public final List<TimelineSegment> timeline;
        public final long startNumber;
        public final long timeOffset;
        public final long timeShiftLimit;
        public final long timeShiftOffset;

        public long getFirstAvailableSegmentNum(long j, long j2) {
            long j3;
            // With a known count, or with no time-shift limit, the first segment is startNumber.
            // Otherwise it is the segment that contains j2 - timeOffset - timeShiftLimit, never
            // below startNumber. For example, with j2 at 60,000,000 us, a limit of 20,000,000 us
            // and 2 s segments from 0, it is segment 20.
            if (getSegmentCount(j) != -1 || this.timeShiftLimit == -9223372036854775807L) {
                j3 = getStartNumber();
            } else {
                long segmentNum = getSegmentNum(j2 - this.timeOffset - this.timeShiftLimit, j);
                j3 = Math.max(getStartNumber(), segmentNum);
            }
            return j3;
        }

        public SegmentBase(RangedUri format2, long j, long j2, long j3, long j4, List<TimelineSegment> list, long j5, long j6, long j7) {
            super(format2, j, j2);
            this.startNumber = j3;
            this.duration = j4;
            this.timeline = list;
            this.timeShiftOffset = j5;
            this.timeShiftLimit = j6;
            this.timeOffset = j7;
        }

        public long getStartNumber() {
            return this.startNumber;
        }

        public abstract long getSegmentCount(long j);

        public abstract RangedUri getSegmentUrl(androidx.media3.exoplayer.dash.manifest.Representation segmentRequest, long j);

        public long getSegmentEndTimeUs(long j, long j2) {
            if (this.timeline != null) {
                // With a timeline, the unset time marker is returned instead of an end time.
                return -9223372036854775807L;
            }
            long firstAvailableSegmentNum = getFirstAvailableSegmentNum(j, j2);
            long lastAvailableSegmentNum = getLastAvailableSegmentNum(j, j2);
            return (getSegmentStartTimeUs(firstAvailableSegmentNum + lastAvailableSegmentNum) + getSegmentDurationUs(firstAvailableSegmentNum + lastAvailableSegmentNum, j)) - this.timeShiftOffset;
        }

        public long getLastAvailableSegmentNum(long j, long j2) {
            long segmentCount = getSegmentCount(j);
            if (segmentCount != -1) {
                return segmentCount;
            }
            return (int) (getSegmentNum(j2 - this.timeOffset + this.timeShiftOffset, j) - getFirstAvailableSegmentNum(j, j2));
        }

        public boolean isExplicit() {
            // An instance counts as explicit only when it has a timeline; SegmentList overrides
            // this to return true.
            return this.timeline != null;
        }

        /**
         * Maps the microsecond time j to the number of the segment that contains it, where j2 is
         * the period duration.
         */
        public long getSegmentNum(long j, long j2) {
            long startNumber2 = getStartNumber();
            long segmentCount = getSegmentCount(j2);
            // An empty representation maps every time to startNumber.
            if (segmentCount == 0) {
                return startNumber2;
            }
            if (this.timeline != null) {
                // binary search over the explicit timeline
                long high = segmentCount + startNumber2 - 1;
                long low = startNumber2;
                while (low <= high) {
                    // The midpoint is computed as low plus half the gap, which cannot overflow the
                    // way (low + high) / 2 can.
                    long mid = (high - low) / 2 + low;
                    long segmentStartTimeUs = getSegmentStartTimeUs(mid);
                    if (segmentStartTimeUs < j) {
                        low = mid + 1;
                    } else if (segmentStartTimeUs <= j) {
                        return mid;
                    } else {
                        high = mid - 1;
                    }
                }
                // With no exact match, high is the last segment that starts before j. If low never
                // moved, j comes before the first start and startNumber is returned. For example,
                // with starts at 0, 2 and 4 s and j at 3 s, the search ends at low 2 and high 1
                // and returns segment 1.
                return low == startNumber2 ? low : high;
            }
            // Fixed durations are converted with integer division: 4000 ticks at timescale 1000
            // give 4,000,000 us, so a time of 9,000,000 us maps to startNumber + 2. A duration
            // under 1 us truncates to 0, and the next division then throws.
            long segmentDurationUs2 = (this.duration * 1000000) / this.timescale;
            long segmentNum = this.startNumber + (j / segmentDurationUs2);
            // Negative times are clamped to startNumber. With a known count the result is also
            // capped at the last segment, startNumber + count - 1.
            if (segmentNum < startNumber2) {
                return startNumber2;
            }
            if (segmentCount == -1) {
                return segmentNum;
            }
            return Math.min(segmentNum, (startNumber2 + segmentCount) - 1);
        }

        /**
         * Timeline entries give their own duration. Otherwise every segment lasts the fixed
         * duration, except the last one of a known count, which runs to the period end j2. For
         * example, a 10,000,000 us period with 4 s segments has 3 segments, and segment 2 starts
         * at 8,000,000 us and lasts 2,000,000 us.
         */
        public final long getSegmentDurationUs(long j, long j2) {
            if (this.timeline != null) {
                return (this.timeline.get((int) (j - this.startNumber)).duration * 1000000) / this.timescale;
            }
            long segmentCount = getSegmentCount(j2);
            if (segmentCount == -1 || j != (getStartNumber() + segmentCount) - 1) {
                return (this.duration * 1000000) / this.timescale;
            }
            return j2 - getSegmentStartTimeUs(j);
        }

        /**
         * Timeline starts are shifted back by presentationTimeOffset, while fixed-duration starts
         * carry no offset. The tick value is scaled to microseconds with Util.scaleLargeTimestamp,
         * which avoids overflow in the multiplication.
         */
        public final long getSegmentStartTimeUs(long j) {
            long j2;
            if (this.timeline != null) {
                j2 = this.timeline.get((int) (j - this.startNumber)).startTime - this.presentationTimeOffset;
            } else {
                j2 = (j - this.startNumber) * this.duration;
            }
            return Util.scaleLargeTimestamp(j2, 1000000, this.timescale);
        }
    }

    /**
     * The base version ignores the request; SegmentTemplate overrides it to build the URI from a
     * template.
     */
    public RangedUri getFormat(androidx.media3.exoplayer.dash.manifest.Representation segmentRequest) {
        return this.format;
    }

    public long getPresentationTimeOffsetUs() {
        // For example, an offset of 90,000 at timescale 90,000 gives 1,000,000 us.
        return Util.scaleLargeTimestamp(this.presentationTimeOffset, 1000000, this.timescale);
    }

    public Representation(RangedUri format2, long j, long j2) {
        this.format = format2;
        this.timescale = j;
        this.presentationTimeOffset = j2;
    }
}
