/*
 * Recognizes HEIF input from its leading file-type box. It passes all reading, seeking and output
 * setup to a RawSampleExtractor fixed to the image/heif MIME type.
 */
package unnamed;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Extractor for HEIF images.
 */
public final class HeifSniffer implements androidx.media3.extractor.Extractor {

    /**
     * Four-byte buffer that every checkBrand call reuses.
     */
    public final ParsableByteArray scratch;
    public final RawSampleExtractor imageReader;

    public HeifSniffer() {
        scratch = new ParsableByteArray(4);
        imageReader = new RawSampleExtractor(-1, -1, "image/heif");
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Skips the four-byte box size so the peek position sits on the box type.
        input.advancePeekPosition(4);
        // 'ftyp' box type followed by the 'heic' brand.
        return checkBrand(input, 1718909296) && checkBrand(input, 1751476579);
    }

    @Override
    public void init(ExtractorOutput output) {
        imageReader.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return imageReader.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        imageReader.seek(position, timeUs);
    }

    @Override
    public void release() {
        // Do nothing.
    }

    /**
     * Peeks the next four bytes and moves the peek position, so successive calls read consecutive
     * words; each word is compared as a big-endian int.
     */
    private boolean checkBrand(ExtractorInput input, int expectedBrand) throws IOException {
        scratch.reset(4);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 4);
        return scratch.readInt() == expectedBrand;
    }
}
