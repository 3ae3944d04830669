/*
 * A media3 DataSource that holds no data. Opening always throws IOException, reading throws
 * UnsupportedOperationException, getUri returns null, and closing or adding listeners does
 * nothing. It can be given wherever a DataSource is required, either as the shared INSTANCE or
 * through FACTORY, which builds a new object on each call.
 */
package unnamed;

import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSource;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements DataSource {

    public static final DataSource.Factory FACTORY = () -> new PlaceholderDataSource();

    public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        throw new IOException("PlaceholderDataSource cannot be opened");
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public void close() {
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        throw new UnsupportedOperationException();
    }
}
