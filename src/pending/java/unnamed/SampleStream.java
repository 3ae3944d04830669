package unnamed;

import java.io.IOException;

public interface SampleStream {
    int readData(ReusableHolder formatHolder, SampleBuffer buffer, int flags);

    boolean isReady();

    void maybeThrowError() throws IOException;

    int skipData(long positionUs);
}
