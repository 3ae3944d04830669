package unnamed;

import androidx.core.provider.FontsContractCompat;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utilities for TypefaceCompat.
 */
public abstract class TypefaceUtil {

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // ignore
            }
        }
    }

    /**
     * Copy the bytes from an opened InputStream to a new file.
     *
     * @return True if the copy was successful.
     */
    @SuppressWarnings("Finally")
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        FileOutputStream out = null;
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        try {
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    @SuppressWarnings("Finally")
    public static boolean writeRawResourceToFile(File file, Resources resources, int id) {
        InputStream in = null;
        try {
            in = resources.openRawResource(id);
            return copyStreamToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Creates a new temporary file in the cache directory to which font files can be extracted.
     *
     * @param context A {@link Context} instance
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Failed to create file, keep searching.
            }
        }
        return null;
    }

    /**
     * Open the URI and get a buffer with the contents.
     *
     * @param context Context whose ContentResolver resolves the provider's URI.
     * @param cancellationSignal A signal to cancel the operation in progress, or null.
     * @param uri The URI to be open.
     * @return A buffer with the contents of the URI, or null on error.
     */
    public static ByteBuffer openFontBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", cancellationSignal)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream input = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = input.getChannel();
                long size = channel.size();
                MappedByteBuffer mappedBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                return mappedBuffer;
            }

        } catch (IOException e) {
            return null;
        }
    }

    public static Map<Uri, ByteBuffer> loadFontBuffers(Context context, FontsContractCompat.FontInfo[] entries, CancellationSignal cancellationSignal) {
        Map<Uri, ByteBuffer> map = new HashMap<>();
        for (FontsContractCompat.FontInfo entry : entries) {
            if (entry.getResultCode() == 0) {
                Uri fontUri = entry.getUri();
                if (!map.containsKey(fontUri)) {
                    ByteBuffer buffer = openFontBuffer(context, cancellationSignal, fontUri);
                    map.put(fontUri, buffer);
                }
            }
        }
        return Collections.unmodifiableMap(map);
    }
}
