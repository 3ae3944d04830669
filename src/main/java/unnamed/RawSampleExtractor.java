/*
 * Media3 extractor that matches input whose first two peeked bytes, read as an unsigned big-endian
 * short, equal magic. It then emits the whole input as one sample on a single track with the given
 * MIME type. init builds the track and sets state 1. Each read pumps up to 1024 bytes into the
 * track and counts them. At end of input it commits one sample of the counted size and sets state
 * 2, after which read reports end of input.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.common.Format;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Extracts a single sample from input that starts with a known signature.
 */
public final class RawSampleExtractor implements androidx.media3.extractor.Extractor {
    public final int magic;
    public final int magicLength;
    public final String mimeType;
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    /**
     * 0 before init, 1 while reading, 2 after the sample is committed; read throws in any other
     * state.
     */
    public int state;
    public int bytesWritten;

    public RawSampleExtractor(int magic, int magicLength, String mimeType) {
        this.magic = magic;
        this.magicLength = magicLength;
        this.mimeType = mimeType;
    }

    @Override
    public void init(ExtractorOutput output) {
        extractorOutput = output;
        createTrack(mimeType);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        switch (state) {
            case 1:
                readSamples(input);
                // 0 is Extractor.RESULT_CONTINUE and -1 is RESULT_END_OF_INPUT.
                return 0;
            case 2:
                return -1;
            default:
                throw new IllegalStateException();
    }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // -1 marks an unset signature or length, and sniff fails this assertion instead of
        // peeking.
        Assertions.checkState(magic != -1 && magicLength != -1);
        ParsableByteArray scratch = new ParsableByteArray(magicLength);
        input.peekFully(scratch.getData(), 0, magicLength);
        // Only the first two bytes are compared, so magicLength must be at least 2.
        return scratch.readUnsignedShort() == magic;
    }

    @Override
    public void seek(long position, long timeUs) {
        // A restart is accepted at position 0 or while still reading. A nonzero seek after the
        // sample was committed leaves state 2.
        if (position == 0 || state == 1) {
            state = 1;
            bytesWritten = 0;
        }
    }

    @Override
    public void release() {
        // Do nothing
    }

    /**
     * Prepares the output and switches to reading samples.
     */
    public final void createTrack(String mimeType) {
        trackOutput = extractorOutput.track(1024, 4);
        trackOutput.format(
                new Format.Builder().setSampleMimeType(mimeType).build());
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        state = 1;
    }

    public final void readSamples(ExtractorInput input) throws IOException {
        int bytesRead =
                Assertions.checkNotNull(trackOutput)
                        .sampleData(input, 1024, /* allowEndOfInput= */ true);
        if (bytesRead == -1) {
            state = 2;
            // Commits one sample at time 0 with flag 1 (key frame), sized to all bytes written.
            // Example: reads of 1024, 1024 and 300 bytes, then -1, give a 2348-byte sample.
            trackOutput.sampleMetadata(0, 1, bytesWritten, 0, null);
            bytesWritten = 0;
        } else {
            bytesWritten += bytesRead;
        }
    }
}
