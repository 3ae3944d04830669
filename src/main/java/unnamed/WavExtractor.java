/*
 * An Extractor that recognizes a stream by two four-byte tags and hands init, read and seek on to
 * a RawSampleExtractor. It owns only a four-byte scratch buffer used while sniffing.
 */
package unnamed;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.Extractor;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Recognizes streams with a RIFF/WEBP header and delegates reading to a {@link RawSampleExtractor}.
 */
public final class WavExtractor implements Extractor {

    public final ParsableByteArray scratch;
    public final RawSampleExtractor wavReader;

    public WavExtractor() {
        // The scratch buffer is reused. Calling reset(4) before each peek rewinds it, so
        // readUnsignedInt reads the bytes just peeked.
        scratch = new ParsableByteArray(4);
        wavReader = new RawSampleExtractor(-1, -1, "");
    }

    @Override
    public void init(ExtractorOutput output) {
        wavReader.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return wavReader.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        scratch.reset(4);
        // Peeking leaves the read position unchanged. Bytes 0–3 are compared as a big-endian
        // unsigned int, the four bytes after them are skipped, and bytes 8–11 are compared next;
        // the first mismatch returns false.
        input.peekFully(scratch.getData(), 0, 4);
        // "RIFF"
        if (scratch.readUnsignedInt() != 1380533830L) {
            return false;
        }
        input.advancePeekPosition(4);
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        // "WEBP"
        return scratch.readUnsignedInt() == 1464156752L;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void seek(long position, long timeUs) {
        // This class keeps no position of its own, so seeking only resets the delegate.
        wavReader.seek(position, timeUs);
    }

}
