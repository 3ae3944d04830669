/*
 * Declares a stream of media samples that are read into decoder input buffers, with readiness
 * checks, error reporting and skipping.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStream {
    int readData(ReusableHolder formatHolder, DecoderInputBuffer buffer, int flags);

    boolean isReady();

    void maybeThrowError() throws IOException;

    int skipData(long positionUs);
}
