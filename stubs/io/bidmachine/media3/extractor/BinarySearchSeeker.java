// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.extractor.BinarySearchSeeker: androidx.media3's
// BinarySearchSeeker, whose timestamp seeker is handed the input as the repackaged ExtractorInput.
package io.bidmachine.media3.extractor;

import androidx.media3.extractor.ForwardingExtractorInput;

import java.io.IOException;

public abstract class BinarySearchSeeker extends androidx.media3.extractor.BinarySearchSeeker {

    public interface TimestampSeeker {
        TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

        default void onSeekFinished() {
        }
    }

    protected BinarySearchSeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker,
            long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition,
            long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, new androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker() {
            @Override
            public TimestampSearchResult searchForTimestamp(androidx.media3.extractor.ExtractorInput input,
                    long targetTimestamp) throws IOException {
                // The seeker gets a fresh Input wrapping the extractor's input on each search, not
                // the object the extractor passed, unlike the library, which hands its input
                // straight through.
                return timestampSeeker.searchForTimestamp(new Input(input), targetTimestamp);
            }

            @Override
            public void onSeekFinished() {
                timestampSeeker.onSeekFinished();
            }
        }, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition,
                approxBytesPerFrame, minimumSearchRange);
    }

    private static final class Input extends ForwardingExtractorInput implements ExtractorInput {
        Input(androidx.media3.extractor.ExtractorInput input) {
            super(input);
        }
    }
}
