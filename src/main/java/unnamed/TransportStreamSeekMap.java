/*
 * Seeks in an MPEG transport stream by binary search over byte positions, using the program clock
 * references of one PID as timestamps. BinarySearchSeeker drives the search and calls
 * SeekTimestampSearcher for each probe. The searcher peeks a chunk at the probe position and scans
 * whole 188-byte packets for a clock reference. It converts that reference with the
 * TimestampAdjuster and reports whether the target lies before, after or within that chunk.
 * onSeekFinished releases the scan buffer once a seek completes.
 */
package unnamed;

import androidx.media3.extractor.ts.TsUtil;
import androidx.media3.extractor.BinarySearchSeeker;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class TransportStreamSeekMap extends BinarySearchSeeker {
    public TransportStreamSeekMap(
            TimestampAdjuster timestampAdjuster,
            long durationUs,
            long inputLength,
            int timestampSearchPid,
            int timestampSearchBytes) {
        // The byte range searched runs from 0 to inputLength, and the time range from 0 to one
        // microsecond past the duration; 188 bytes, one packet, is passed as the approximate size
        // of a frame.
        super(
                new BinarySearchSeeker.DefaultSeekTimestampConverter(),
                new TransportStreamSeekMap.SeekTimestampSearcher(
                        timestampSearchPid, timestampAdjuster, timestampSearchBytes),
                durationUs,
                0L,
                durationUs + 1,
                0L,
                inputLength,
                188L,
                940);
    }

    public static final class SeekTimestampSearcher implements BinarySearchSeeker.TimestampSeeker {

        public final int pid;
        public final TimestampAdjuster source;
        public final int chunkSize;
        public final ParsableByteArray buffer;

        public SeekTimestampSearcher(int timestampSearchPid, TimestampAdjuster timestampAdjuster, int timestampSearchBytes) {
            this.pid = timestampSearchPid;
            this.source = timestampAdjuster;
            this.chunkSize = timestampSearchBytes;
            this.buffer = new ParsableByteArray();
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestampUs)
                throws IOException {
            long inputPosition = input.getPosition();
            // The chunk is clipped to the bytes left in the input; peeking reads them without
            // moving the input's read position.
            int chunkSize = (int) Math.min(this.chunkSize, input.getLength() - inputPosition);
            this.buffer.reset(chunkSize);
            input.peekFully(this.buffer.getData(), 0, chunkSize);
            return findSeekResult(this.buffer, targetTimestampUs, inputPosition);
        }

        @Override
        public void onSeekFinished() {
            // Drops the chunk so its memory is not held between seeks; the next search resets the
            // buffer to the size it needs.
            this.buffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

        public final BinarySearchSeeker.TimestampSearchResult findSeekResult(ParsableByteArray buffer, long targetTimestampUs, long inputPosition) {
            int limit = buffer.limit();
            int lastTsPacketPositionInBuffer = -1;
            int lastTsPacketBytesAvailable = -1;
            // This sentinel marks that no clock reference has been seen yet in this chunk;
            // readPcrFromPacket's result is compared against the same value for packets without
            // one.
            long lastTsPacketTimeUs = -9223372036854775807L;
            while (buffer.bytesLeft() >= 188) {
                // We are looking for a transport stream packet header matching this track's ID.
                // When one is found, read its timestamp
                int startOfPacket = TsUtil.findSyncBytePosition(buffer.getData(), buffer.getPosition(), limit);
                int endOfPacket = startOfPacket + 188;
                // A packet that would run past the chunk end is not read; the scan stops there.
                if (endOfPacket > limit) {
                    break;
                }
                long timestampPosition = TsUtil.readPcrFromPacket(buffer, startOfPacket, pid);
                if (timestampPosition != -9223372036854775807L) {
                    long timestampTimeUs = source.adjustTsTimestamp(timestampPosition);
                    // Each clock reference falls into one of three cases. If it is past the
                    // target, the seek lands on the previous reference's packet, or reports
                    // overestimation if this is the chunk's first reference. If it is within 100
                    // ms below the target, this packet is the result; if further below, it is
                    // remembered. For a target of 5,000,000 us with references of 4,800,000 at
                    // offset 0 and 4,950,000 at offset 188, the first is remembered and the second
                    // is found at inputPosition + 188.
                    if (timestampTimeUs > targetTimestampUs) {
                        if (lastTsPacketTimeUs == -9223372036854775807L) {
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestampTimeUs, inputPosition);
                        }
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + lastTsPacketBytesAvailable);
                    } else if (100000 + timestampTimeUs > targetTimestampUs) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + startOfPacket);
                    } else {
                        // Stores the buffer offset where that packet starts, used if a later
                        // reference overshoots the target.
                        lastTsPacketBytesAvailable = startOfPacket;
                        lastTsPacketTimeUs = timestampTimeUs;
                    }
                }
                buffer.setPosition(endOfPacket);
                lastTsPacketPositionInBuffer = endOfPacket;
            }
            // With only references below the target, the search is told the chunk underestimates:
            // it gets the last reference's time and the position just past the last scanned
            // packet.
            if (lastTsPacketTimeUs != -9223372036854775807L) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastTsPacketTimeUs, inputPosition + lastTsPacketPositionInBuffer);
            } else {
                return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
            }
        }

    }

}
