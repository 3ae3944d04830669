/*
 * Configures media3's BinarySearchSeeker for a TS stream: byte positions span 0 to the input
 * length, timestamps span 0 to duration + 1, and narrowing stops at one 188-byte packet.
 * PcrTimestampSeeker peeks a bounded window from the current position without consuming it. It
 * walks the window packet by packet via sync bytes and converts each PCR on pcrPid to microseconds
 * through the TimestampAdjuster. It then classifies the window as before, at, or after the target.
 * onSeekFinished drops the peeked bytes.
 */
package unnamed;

import io.bidmachine.media3.common.C;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.common.util.TimestampAdjuster;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.ts.TsExtractor;
import io.bidmachine.media3.extractor.ts.TsUtil;

import java.io.IOException;

/** Seeks in MPEG-2 TS streams using PCR. */
public final class MpegTsSeeker extends BinarySearchSeeker {

  /**
   * The TS packet size (188 bytes) multiplied by 5.
   */
  private static final int MINIMUM_SEARCH_RANGE_BYTES = 940;

  public MpegTsSeeker(
      TimestampAdjuster timestampAdjuster, long durationUs, long inputLength, int pcrPid,
      int maximumSearchRangeBytes) {
    // MINIMUM_SEARCH_RANGE_BYTES is passed as the minimum bytes for a reliable duration estimate,
    // not as the minimum search range, which is a single packet.
    super(
        new DefaultSeekTimestampConverter(),
        new PcrTimestampSeeker(pcrPid, timestampAdjuster, maximumSearchRangeBytes),
        durationUs,
        /* timestampMin= */ 0,
        /* timestampMax= */ durationUs + 1,
        /* floorBytePosition= */ 0,
        /* ceilingBytePosition= */ inputLength,
        /* minimumSearchRange= */ TsExtractor.TS_PACKET_SIZE,
        /* minimumBytesForReliableDurationEstimation= */ MINIMUM_SEARCH_RANGE_BYTES);
  }

  /** Peeks the next PCR timestamp, bounded by the provided search experiment size. */
  public static final class PcrTimestampSeeker implements TimestampSeeker {

    public final TimestampAdjuster timestampAdjuster;
    /**
     * Reused across searches: each search resizes it to the window, and onSeekFinished empties it.
     */
    public final ParsableByteArray packetBuffer;
    public final int pcrPid;
    public final int maxSearchExperiment;

    public PcrTimestampSeeker(
        int pcrPid, TimestampAdjuster timestampAdjuster, int maxSearchExperiment) {
      this.pcrPid = pcrPid;
      this.timestampAdjuster = timestampAdjuster;
      this.maxSearchExperiment = maxSearchExperiment;
      packetBuffer = new ParsableByteArray();
    }

    @Override
    public TimestampSearchResult searchForTimestamp(
        ExtractorInput input, long targetTimestamp) throws IOException {
      long inputPosition = input.getPosition();
      // The window is the smaller of the limit and the bytes left. For example, a limit of 112800
      // with 50000 bytes left peeks 50000. The int cast cannot overflow because the result never
      // exceeds maxSearchExperiment.
      int bytesToSearch = (int) Math.min(maxSearchExperiment, input.getLength() - inputPosition);
      packetBuffer.reset(bytesToSearch);
      // peekFully leaves the read position unchanged, so every position reported is inputPosition
      // plus an offset into this buffer.
      input.peekFully(packetBuffer.getData(), /* offset= */ 0, bytesToSearch);
      return searchPcrInBuffer(packetBuffer, targetTimestamp, inputPosition);
    }

    @Override
    public void onSeekFinished() {
      // Swapping in the shared empty array lets the window's bytes be freed once the seek ends.
      packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    }

    public final TimestampSearchResult searchPcrInBuffer(
        ParsableByteArray packetBuffer, long targetTimestamp, long inputStartPosition) {
      // An offset relative to the buffer start. It stays POSITION_UNSET until a PCR below the
      // target is stored.
      int startOfLastPacketPosition = C.POSITION_UNSET;
      int endOfPcrPosition = packetBuffer.limit();
      long pcrTimestampUs = C.TIME_UNSET;
      int searchStartPosition = packetBuffer.getPosition();
      // The loop needs a full packet's worth of unread bytes. findSyncBytePosition may skip ahead,
      // so the check below still catches a packet cut off at the limit.
      while (packetBuffer.bytesLeft() >= TsExtractor.TS_PACKET_SIZE) {
        int startOfPacketPosition =
            TsUtil.findSyncBytePosition(
                packetBuffer.getData(), searchStartPosition, endOfPcrPosition);
        int endOfPacketPosition = startOfPacketPosition + TsExtractor.TS_PACKET_SIZE;
        if (endOfPacketPosition > endOfPcrPosition) {
          // we hit the end of the buffer limit without finding any new pcr.
          break;
        }
        long pcrValue =
            TsUtil.readPcrFromPacket(packetBuffer, startOfPacketPosition, pcrPid);
        // Packets without a PCR on pcrPid give TIME_UNSET and are skipped, but the scan still
        // moves past them.
        if (pcrValue != C.TIME_UNSET) {
          long timestampUs = timestampAdjuster.adjustTsTimestamp(pcrValue);
          if (timestampUs > targetTimestamp) {
            // We hit the pcr value immediately after the target timestamp.
            // Without an earlier underestimate, report an overestimate.
            if (pcrTimestampUs == C.TIME_UNSET) {
              return TimestampSearchResult.overestimatedResult(timestampUs, inputStartPosition);
            }
            // Return the position of the last stored pcr as the derived underestimate
            return TimestampSearchResult.targetFoundResult(
                inputStartPosition + startOfLastPacketPosition);
          } else if (timestampUs + 100_000 > targetTimestamp) {
            // A PCR at or below the target but less than 100000 µs before it counts as a hit. With
            // a target of 5000000, a PCR of 4950000 matches, while 4900000 is stored and the scan
            // goes on.
            return TimestampSearchResult.targetFoundResult(
                inputStartPosition + startOfPacketPosition);
          }
          // Stores the latest pcr seen if it is still a underestimate
          startOfLastPacketPosition = startOfPacketPosition;
          pcrTimestampUs = timestampUs;
        }
        searchStartPosition = endOfPacketPosition;
        packetBuffer.setPosition(searchStartPosition);
      }
      // Every PCR seen lay at least 100000 µs before the target. The position reported is where
      // the scan stopped, not the last PCR packet.
      if (pcrTimestampUs != C.TIME_UNSET) {
        return TimestampSearchResult.underestimatedResult(
            pcrTimestampUs, inputStartPosition + searchStartPosition);
      }
      // Returned both for a window shorter than one packet and for one with no PCR on pcrPid.
      return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }
  }
}
