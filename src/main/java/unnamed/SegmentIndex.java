/*
 * Indexes a media stream's segments by number, mapping a time to a segment number and back to
 * start time, duration and RangedUri, with counts for all segments or only those available now.
 */
package unnamed;

import androidx.media3.exoplayer.dash.manifest.RangedUri;

/**
 * An index to the segments within a media stream.
 */
public interface SegmentIndex {
  long getSegmentNum(long timeUs, long periodDurationUs);

  long getFirstSegmentNum();

  long getFirstAvailableSegmentNum(long nowUnixTimeUs, long periodDurationUs);

  long getSegmentCount(long periodDurationUs);

  long getAvailableSegmentCount(long nowUnixTimeUs, long periodDurationUs);

  long getTimeUs(long location);

  long getDurationUs(long sequenceNumber, long periodDurationUs);

  RangedUri getSegmentUrl(long sequenceNumber);

  /**
   * Here the period duration comes first and the current time second, the reverse of
   * getFirstAvailableSegmentNum.
   */
  long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

  boolean isExplicit();

}
