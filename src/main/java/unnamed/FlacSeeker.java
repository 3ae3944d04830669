/*
 * Seeks in a FLAC stream by a binary search over byte positions, measured in sample numbers read
 * from frame headers. The constructor gives BinarySearchSeeker a way to turn a seek time into a
 * sample number, the sample range 0 to totalSamples, and the byte range from the first frame to
 * the input's end. At each guessed position, FlacTimestampSeeker peeks at two frame headers in a
 * row. It reports whether the target sample lies between them, after them or before them, and the
 * search narrows on that answer.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

/**
 * Seeks a FLAC stream without a seek table by binary search over frame headers (media3's FlacBinarySearchSeeker,
 * package-private in androidx.media3.extractor.flac): the time axis is the sample number.
 */
final class FlacSeeker extends BinarySearchSeeker {
    /** The smallest FLAC frame header, in bytes. */
    private static final int MIN_FRAME_HEADER_SIZE = 6;

    FlacSeeker(FlacStreamMetadata streamMetadata, int frameStartMarker, long firstFramePosition, long inputLength) {
        // getSampleNumber turns the seek time in microseconds into the sample number the search
        // compares; the last argument is the smallest byte range the search still splits, and it
        // is never under the 6-byte header size.
        super(streamMetadata::getSampleNumber, new FlacTimestampSeeker(streamMetadata, frameStartMarker),
                streamMetadata.getDurationUs(), 0, streamMetadata.totalSamples, firstFramePosition, inputLength,
                streamMetadata.getApproxBytesPerFrame(), Math.max(MIN_FRAME_HEADER_SIZE, streamMetadata.minFrameSize));
    }

    private static final class FlacTimestampSeeker implements TimestampSeeker {
        private final FlacStreamMetadata streamMetadata;
        private final int frameStartMarker;
        /**
         * One holder is reused for every header check; checkFrameHeaderFromPeek writes the sample
         * number of a header it accepts into it.
         */
        private final FlacFrameReader.SampleNumberHolder sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();

        FlacTimestampSeeker(FlacStreamMetadata streamMetadata, int frameStartMarker) {
            this.streamMetadata = streamMetadata;
            this.frameStartMarker = frameStartMarker;
        }

        @Override
        public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber) throws IOException {
            // The guess position is kept for the overestimated answer, so that the search's upper
            // byte bound moves back to where this peek began.
            long searchPosition = input.getPosition();
            long leftSampleNumber = findNextFrame(input);
            long leftPosition = input.getPeekPosition();
            // Skipping at least one minimal frame keeps the second search from finding the same
            // header again.
            input.advancePeekPosition(Math.max(MIN_FRAME_HEADER_SIZE, streamMetadata.minFrameSize));
            long rightSampleNumber = findNextFrame(input);
            long rightPosition = input.getPeekPosition();
            // With headers at samples 4096 and 8192: a target of 5000 is found at the left header,
            // a target of 9000 moves the search past rightPosition, and a target of 3000 moves it
            // back to searchPosition.
            if (leftSampleNumber <= targetSampleNumber && rightSampleNumber > targetSampleNumber) {
                return TimestampSearchResult.targetFoundResult(leftPosition);
            } else if (rightSampleNumber <= targetSampleNumber) {
                return TimestampSearchResult.underestimatedResult(rightSampleNumber, rightPosition);
            }
            return TimestampSearchResult.overestimatedResult(leftSampleNumber, searchPosition);
        }

        // Peeks forward to the next frame header and answers its first sample number (the total at the end).
        private long findNextFrame(ExtractorInput input) throws IOException {
            // Scanning stops 6 bytes before the end, so a whole header still fits in the peek;
            // otherwise the peek moves one byte at a time.
            while (input.getPeekPosition() < input.getLength() - MIN_FRAME_HEADER_SIZE
                    && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamMetadata, frameStartMarker, sampleNumberHolder)) {
                input.advancePeekPosition(1);
            }
            if (input.getPeekPosition() >= input.getLength() - MIN_FRAME_HEADER_SIZE) {
                // Without a header, the peek jumps to the end and the total sample count is
                // returned, so a frame at the stream's end counts as later than any target below
                // the total.
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return streamMetadata.totalSamples;
            }
            return sampleNumberHolder.sampleNumber;
        }
    }
}
