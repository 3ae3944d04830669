// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.datasource.DataSource: the members of androidx.media3's
// DataSource over the repackaged DataSpec and TransferListener.
package io.bidmachine.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    void close() throws IOException;
}
