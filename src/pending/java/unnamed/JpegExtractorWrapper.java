package unnamed;

import java.io.IOException;

public final class JpegExtractorWrapper implements SampleExtractor {

    private final SampleExtractor delegate;

    public JpegExtractorWrapper(int flags) {
        if ((flags & 1) != 0) {
            delegate = new RawSampleExtractor(0xFFD8, 2, "image/jpeg");
        } else {
            delegate = new JpegImageExtractor();
        }
    }

    @Override
    public boolean sniff(ExtractorSource input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorSink output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorSource input, SeekPosition seekPosition) throws IOException {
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
