package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements l82 {

    public static final l82.a FACTORY = () -> new PlaceholderDataSource();

    public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    @Override
    public long a(DataSpec2 dataSpec) throws IOException {
        throw new IOException("PlaceholderDataSource cannot be opened");
    }

    @Override
    public void b(obd transferListener) {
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
