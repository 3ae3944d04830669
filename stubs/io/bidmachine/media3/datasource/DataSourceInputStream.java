// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.datasource.DataSourceInputStream: hands on to
// androidx.media3's DataSourceInputStream, reading through the repackaged DataSource.
package io.bidmachine.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class DataSourceInputStream extends InputStream {
    private final androidx.media3.datasource.DataSourceInputStream stream;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        androidx.media3.datasource.DataSource source = new androidx.media3.datasource.DataSource() {
            @Override
            public void addTransferListener(androidx.media3.datasource.TransferListener transferListener) {
                throw new UnsupportedOperationException();
            }

            @Override
            public long open(androidx.media3.datasource.DataSpec spec) throws IOException {
                return dataSource.open(spec == dataSpec.spec ? dataSpec : new DataSpec(spec));
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return dataSource.read(buffer, offset, length);
            }

            @Override
            public Uri getUri() {
                return dataSource.getUri();
            }

            @Override
            public Map<String, List<String>> getResponseHeaders() {
                return dataSource.getResponseHeaders();
            }

            @Override
            public void close() throws IOException {
                dataSource.close();
            }
        };
        this.stream = new androidx.media3.datasource.DataSourceInputStream(source, dataSpec.spec);
    }

    public void open() throws IOException {
        stream.open();
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
