/*
 * Extracts JPEG input through an implementation chosen once, in the constructor, and forwards
 * every Extractor call to it unchanged. The lowest flag bit selects a raw sample extractor
 * configured with the JPEG start-of-image marker 0xFFD8 and the image/jpeg MIME type; otherwise
 * the library JpegExtractor is used.
 */
package unnamed;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.jpeg.JpegExtractor;

import java.io.IOException;

public final class JpegExtractorWrapper implements Extractor {

    private final Extractor delegate;

    public JpegExtractorWrapper(int flags) {
        // Example: flags 3 has the lowest bit set and takes the raw path, while flags 2 does not
        // and gets JpegExtractor.
        if ((flags & 1) != 0) {
            delegate = new RawSampleExtractor(0xFFD8, 2, "image/jpeg");
        } else {
            delegate = new JpegExtractor();
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        delegate.release();
    }

}
