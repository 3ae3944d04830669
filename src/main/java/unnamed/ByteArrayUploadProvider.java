/*
 * Feeds an in-memory byte array to the platform HTTP stack as a request body. A cursor advances
 * with each read and goes back to zero on each rewind.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.nio.ByteBuffer;

public final class ByteArrayUploadProvider extends UploadDataProvider {
    public final byte[] data;
    public int position;

    public ByteArrayUploadProvider(byte[] bArr) {
        this.data = bArr;
    }

    @Override // android.net.http.UploadDataProvider
    public long getLength() {
        return this.data.length;
    }

    @Override // android.net.http.UploadDataProvider
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        // Copies only what fits in the buffer. With 10 bytes, position 6 and 8 bytes free in the
        // buffer, 4 bytes are copied and position becomes 10.
        int iMin = Math.min(byteBuffer.remaining(), this.data.length - this.position);
        byteBuffer.put(this.data, this.position, iMin);
        this.position += iMin;
        uploadDataSink.onReadSucceeded(false);
    }

    @Override // android.net.http.UploadDataProvider
    public void rewind(UploadDataSink uploadDataSink) {
        this.position = 0;
        uploadDataSink.onRewindSucceeded();
    }
}
