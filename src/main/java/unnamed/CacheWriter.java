/*
 * Fills a Media3 cache with one DataSpec's byte range by pulling every region the cache lacks from
 * a CacheDataSource. cacheAll first sets the end position, from the spec's length or, when that is
 * -1, from the cached content-length metadata. It then walks the range: cached spans are skipped
 * and each gap is fetched by readFromUpstream, which streams the gap through the shared buffer and
 * can fix the end position once the real length is known. position, endPosition and bytesCached
 * are shared by these steps, and the volatile canceled flag is checked before each open and each
 * buffer read.
 */
package unnamed;

import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.ContentMetadata;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class CacheWriter {

    public final Cache cache;
    public final DataSpec dataSpec;
    public final byte[] buffer;
    public final CacheDataSource upstream;
    public final String key;
    /**
     * Next byte offset to check or fetch; starts at dataSpec.position and only grows.
     */
    public long position;
    /**
     * Exclusive end of the range, or -1 while the length is still unknown, in which case the loops
     * run until a read reports end of input.
     */
    public long endPosition;
    public long bytesCached;
    /**
     * Volatile so another thread can set it; the next throwIfCanceled then ends work with
     * InterruptedIOException.
     */
    public volatile boolean canceled;

    public CacheWriter(
            CacheDataSource upstream,
            DataSpec dataSpec,
            byte[] temporaryBuffer,
            ProgressListener progressListener) {
        this.upstream = upstream;
        cache = upstream.getCache();
        this.dataSpec = dataSpec;
        // A null buffer gets a fresh 131072-byte array; read chunks are never larger than the
        // buffer.
        buffer = temporaryBuffer != null ? temporaryBuffer : new byte[131072];
        // The key comes from the upstream's own key factory, so it matches the key the cache data
        // source uses when writing.
        key = upstream.getCacheKeyFactory().buildCacheKey(dataSpec);
        position = dataSpec.position;
    }

    public void cacheAll() throws IOException {
        throwIfCanceled();
        // Starts the count with bytes already in the cache, so progress includes earlier
        // downloads.
        bytesCached =
                cache.getCachedBytes(
                        key, dataSpec.position, dataSpec.length);

        if (dataSpec.length != -1L) {
            endPosition = dataSpec.position + dataSpec.length;
        } else {
            long contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(key));
            endPosition = contentLength == -1L ? -1L : contentLength;
        }

        // Each pass either skips a cached span or reads one gap. For example, position 0, length
        // 1000 with bytes 0–399 cached: getCachedLength returns 400, so position moves to 400; the
        // next call returns -600, so 600 bytes are read upstream.
        while (endPosition == -1L || position < endPosition) {
            throwIfCanceled();
            // With no known end the whole remaining content is queried by passing Long.MAX_VALUE.
            long blockLength = endPosition == -1L ? Long.MAX_VALUE : endPosition - position;
            long cachedLength =
                    cache.getCachedLength(key, position, blockLength);
            if (cachedLength > 0) {
                position += cachedLength;
            } else {
                // A negative cached length is the size of the gap that starts at position; a gap
                // reported as Long.MAX_VALUE means "to the end" and is turned into an unbounded -1
                // read.
                long blockLengthToRead = -cachedLength;
                if (blockLengthToRead == Long.MAX_VALUE) {
                    blockLengthToRead = -1L;
                }
                long read = readFromUpstream(position, blockLengthToRead);
                position += read;
            }
        }
    }

    public final void addCachedBytes(long cachedBytes) {
        bytesCached += cachedBytes;
    }

    /**
     * Returns how many bytes were read, which the caller adds to position.
     */
    public final long readFromUpstream(long position, long length)
            throws IOException {
        int bytesRead = 0;
        long toRead = position + length;
        // True when this read runs to the current end or has no length; only then may the end
        // position be corrected from what upstream reports.
        boolean lengthUnbounded = toRead == endPosition || length == -1L;
        long read = -1L;
        boolean isBoundedRequest = false;
        // A bounded open is tried first; if it fails, the source is closed and the same position
        // is reopened with no length. An error from that second open is rethrown.
        if (length != -1L) {
            // bounded request
            DataSpec boundedDataSpec = dataSpec.buildUpon().setPosition(position).setLength(length).build();
            try {
                read = upstream.open(boundedDataSpec);
                isBoundedRequest = true;
            } catch (IOException ignored) {
                DataSourceUtil.closeQuietly(upstream);
            }
        }
        if (!isBoundedRequest) {
            // unbounded request
            throwIfCanceled();
            DataSpec calculatedDataSpec = dataSpec.buildUpon().setPosition(position).setLength(-1L).build();
            try {
                read = upstream.open(calculatedDataSpec);
            } catch (IOException e) {
                DataSourceUtil.closeQuietly(upstream);
                throw e;
            }
        }

        try {
            // Once opened, a known result length fixes the end early.
            if (lengthUnbounded && read != -1L) {
                setEndPosition(position + read);
            }
            // Reads until upstream signals end of input with -1, counting each chunk into both the
            // running total and bytesCached.
            for (int curRead = 0; curRead != -1; ) {
                throwIfCanceled();
                curRead = upstream.read(buffer, 0, buffer.length);
                if (curRead != -1) {
                    addCachedBytes(curRead);
                    bytesRead += curRead;
                }
            }
            // After a read that reached the end, the end position is set to what was actually
            // read, which also ends cacheAll's loop.
            if (lengthUnbounded) {
                setEndPosition(position + bytesRead);
            }
        } catch (IOException e) {
            DataSourceUtil.closeQuietly(upstream);
            throw e;
        }
        upstream.close();

        return bytesRead;
    }

    public final void setEndPosition(long endPosition) {
        if (this.endPosition == endPosition) return;
        this.endPosition = endPosition;
    }

    public final void throwIfCanceled() throws InterruptedIOException {
        if (canceled) {
            throw new InterruptedIOException();
        }
    }

    public interface ProgressListener {
    }
}
