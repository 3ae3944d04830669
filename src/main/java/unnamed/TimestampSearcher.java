/*
 * Estimates a transport stream's duration from PCR values. readDuration is called repeatedly as a
 * step-by-step state machine. It first reads a window at the end of the input to find the last
 * PCR, then a window at the start to find the first, then subtracts them. Each search step returns
 * 1 with positionHolder set when the input is not at the window start, and peeks the window into
 * packetBuffer on a later call. A missing PID or a missing timestamp ends the search with
 * durationUs left at the not-found value.
 */
package unnamed;

import androidx.media3.extractor.ts.TsUtil;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Searches a stream for its first and last timestamps to determine its duration.
 */
public final class TimestampSearcher {

  /**
   * Upper bound on the bytes peeked at each end of the input. The actual window is the smaller of
   * this value and the input length.
   */
  public final int timestampSearchBytes;
  public final ParsableByteArray packetBuffer;
  public final TimestampAdjuster timestampAdjuster;

  /**
   * The has* flags only record that a search step ran. The matching timestamp may still hold the
   * not-found value when no PCR was seen.
   */
  public boolean hasFirstTimestamp;
  public boolean hasLastTimestamp;
  public boolean isFinished;
  public long firstTimestampUs;
  public long lastTimestampUs;
  public long durationUs;

  public TimestampSearcher(int timestampSearchBytes) {
    this.timestampSearchBytes = timestampSearchBytes;
    timestampAdjuster = new TimestampAdjuster(0L);
    // -9223372036854775807L marks a value as not found. It is what the read methods return when no
    // PCR is present and what getDurationUs reports until a duration is computed.
    firstTimestampUs = -9223372036854775807L;
    lastTimestampUs = -9223372036854775807L;
    durationUs = -9223372036854775807L;
    packetBuffer = new ParsableByteArray();
  }

  public TimestampAdjuster getTimestampAdjuster() {
    return timestampAdjuster;
  }

  public boolean isSearchFinished() {
    return isFinished;
  }

  /**
   * Searches the input for the last and then the first timestamp value and computes the
   * duration from them.
   *
   * @param extractorInput The input to search.
   * @param positionHolder Receives the position to seek to when the input must be read from
   *     elsewhere.
   * @param pcrPid          The PID of the packets carrying the timestamps.
   * @return 1 if a seek to the position in {@code positionHolder} is needed, else 0.
   * @throws IOException If an error occurred reading from the input.
   */
  public int readDuration(ExtractorInput extractorInput, PositionHolder positionHolder,
      int pcrPid) throws IOException {
    // A non-positive PID means there is no PCR stream to search, so the search ends immediately
    // without a duration.
    if (pcrPid <= 0) {
      return finishSearch(extractorInput);
    }

    // The end of the input is searched before the start. Each call advances at most one step, so
    // the caller keeps calling until isSearchFinished returns true.
    if (!hasLastTimestamp) {
      return searchLastTimestamp(extractorInput, positionHolder, pcrPid);
    }

    if (lastTimestampUs == -9223372036854775807L) {
      // We didn't find a valid lastTimestamp.
      return finishSearch(extractorInput);
    }

    if (!hasFirstTimestamp) {
      return searchFirstTimestamp(extractorInput, positionHolder, pcrPid);
    }

    if (firstTimestampUs == -9223372036854775807L) {
      // We didn't find a valid firstTimestamp.
      return finishSearch(extractorInput);
    }

    // The first timestamp is adjusted before the last, so the adjuster's reference comes from the
    // earlier value. The last timestamp is then mapped to a point after it even if the raw counter
    // wrapped.
    long durationTimestampUs = timestampAdjuster.adjustTsTimestamp(firstTimestampUs);
    long lastScrTimestampUs = timestampAdjuster.adjustTsTimestampGreaterThanPreviousTimestamp(lastTimestampUs);
    // For example, a first timestamp adjusted to 0 and a last adjusted to 10,000,000 give
    // 10,000,000 µs, which is 10 s.
    durationUs = lastScrTimestampUs - durationTimestampUs;
    return finishSearch(extractorInput);
  }

  public long getDurationUs() {
    return durationUs;
  }

  // Internal methods.

  public final int searchFirstTimestamp(ExtractorInput extractorInput, PositionHolder positionHolder,
      int pcrPid) throws IOException {

    int searchBytes = (int) Math.min(timestampSearchBytes, extractorInput.getLength());
    long searchStartPosition = 0;
    // This asks the caller to seek to 0. The peek happens on a following call, once the position
    // matches.
    if (extractorInput.getPosition() != searchStartPosition) {
      positionHolder.position = searchStartPosition;
      return 1;
    }

    packetBuffer.reset(searchBytes);
    // Peeking from a reset peek position reads the window without advancing the read position.
    extractorInput.resetPeekPosition();
    extractorInput.peekFully(packetBuffer.getData(), 0, searchBytes);
    firstTimestampUs = readFirstTimestamp(packetBuffer, pcrPid);
    hasFirstTimestamp = true;
    return 0;
  }

  public final int finishSearch(ExtractorInput extractorInput) {
    // Drops the buffer's data and resets the peek position so that later reads start at the read
    // position.
    packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    isFinished = true;
    extractorInput.resetPeekPosition();
    return 0;
  }

  public final int searchLastTimestamp(ExtractorInput extractorInput, PositionHolder positionHolder,
      int pcrPid) throws IOException {

    long inputLength = extractorInput.getLength();
    int searchBytes = (int) Math.min(timestampSearchBytes, inputLength);
    // For example, a length of 1,000,000 with a 112,800-byte limit starts the window at 887,200,
    // so only the last 112,800 bytes are examined.
    long searchStartPosition = inputLength - searchBytes;
    // Same handshake as the first search: return 1 so the caller seeks, then peek on a later call.
    if (extractorInput.getPosition() != searchStartPosition) {
      positionHolder.position = searchStartPosition;
      return 1;
    }

    packetBuffer.reset(searchBytes);
    extractorInput.resetPeekPosition();
    extractorInput.peekFully(packetBuffer.getData(), 0, searchBytes);
    lastTimestampUs = readLastTimestamp(packetBuffer, pcrPid);
    hasLastTimestamp = true;
    return 0;
  }

  public final long readFirstTimestamp(ParsableByteArray packetBuffer, int pcrPid) {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.limit();
    // Scans forward byte by byte, treating each transport stream sync byte (0x47, decimal 71) as a
    // possible packet start. The first packet on pcrPid that carries a PCR gives the result.
    for (int searchPosition = startOfPacket; searchPosition < endOfPacket; searchPosition++) {
      if (packetBuffer.getData()[searchPosition] == 71) {
        long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, searchPosition, pcrPid);
        if (pcrValue != -9223372036854775807L) {
          return pcrValue;
        }
      }
    }
    return -9223372036854775807L;
  }

  public final long readLastTimestamp(ParsableByteArray packetBuffer, int pcrPid) {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.limit();
    // Walks backwards from the last offset where a full 188-byte packet still fits. For example, a
    // limit of 1000 starts the walk at 812, so the latest PCR in the window is found.
    for (int searchStart = endOfPacket - 188; searchStart >= startOfPacket;
        searchStart--) {
      // Uses TsUtil's start-of-packet check, bounded by the buffer's position and limit, instead
      // of the single-byte test used in readFirstTimestamp.
      if (TsUtil.isStartOfTsPacket(packetBuffer.getData(), startOfPacket, endOfPacket, searchStart)) {
        long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, searchStart, pcrPid);
        if (pcrValue != -9223372036854775807L) {
          return pcrValue;
        }
      }
    }
    return -9223372036854775807L;
  }


}
