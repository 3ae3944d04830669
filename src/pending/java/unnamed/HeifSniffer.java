package unnamed;

import java.io.IOException;

/**
 * Extractor for HEIF images.
 */
public final class HeifSniffer implements Extractor {

    public final ParsableByteArray2 scratch;
    public final RawSampleExtractor imageReader;

    public HeifSniffer() {
        scratch = new ParsableByteArray2(4);
        imageReader = new RawSampleExtractor(-1, -1, "image/heif");
    }

    @Override
    public boolean sniff(ExtractorInput2 input) throws IOException {
        input.advancePeekPosition(4);
        // 'ftyp' box type followed by the 'heic' brand.
        return checkBrand(input, 1718909296) && checkBrand(input, 1751476579);
    }

    @Override
    public void init(ExtractorOutput output) {
        imageReader.init(output);
    }

    @Override
    public int read(ExtractorInput2 input, PositionHolder seekPosition) throws IOException {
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

    private boolean checkBrand(ExtractorInput2 input, int expectedBrand) throws IOException {
        scratch.reset(4);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 4);
        return scratch.readInt() == expectedBrand;
    }
}
