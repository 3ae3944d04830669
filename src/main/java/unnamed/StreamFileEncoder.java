/*
 * Glide encoder that copies an InputStream into a file using a 64 KB buffer borrowed from a shared
 * array pool. encode only casts the data and delegates to writeStream. The copy reports true only
 * when the stream reaches its end and the file closes without error; any IOException is logged at
 * debug level and yields false. The buffer goes back to the pool and the file is closed in every
 * case.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements Encoder {
    public final ArrayPool byteArrayPool;

    public StreamFileEncoder(ArrayPool arrayPool) {
        this.byteArrayPool = arrayPool;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // The data must be an InputStream, otherwise the cast throws ClassCastException.
        return writeStream((InputStream) data, file, options);
    }

    public boolean writeStream(InputStream data, File file, Options options) {
        // Borrowed buffer; it must be returned by the finally block below or the pool loses it.
        byte[] buffer = (byte[]) this.byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while (true) {
                int count = data.read(buffer);
                if (count != -1) {
                    fos.write(buffer, 0, count);
                } else {
                    // Closing before marking success means a failed flush on close still counts as
                    // a failure.
                    fos.close();
                    success = true;
                    break;
                }
            }
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the message appears only when debug logging is on for this
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fos != null) {
                try {
                    // Closes the file on the failure path; after the normal close a second close
                    // has no effect.
                    fos.close();
                } catch (IOException e) {
                }
            }
            this.byteArrayPool.put(buffer);
        }
        return success;
    }
}
