/*
 * Wraps an InputStream so that the wrapper object can be reused through a shared pool, and records
 * the IOException thrown by read or skip. obtain takes a free wrapper, or makes a new one, and
 * attaches the source; each stream method then forwards to that source. release clears the source
 * and the exception and returns the wrapper to the pool. After release the wrapper has no stream,
 * so any further call throws NullPointerException until obtain attaches a new one.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream implements AutoCloseable {
    /**
     * Shared by all threads; every poll and offer happens while synchronized on this queue.
     */
    public static final Queue POOL = Util.createQueue(0);
    public InputStream stream;
    /**
     * Only read and skip store failures here; available, mark, reset and close let their
     * exceptions pass without recording them.
     */
    public IOException exception;

    public int available() throws IOException {
        return this.stream.available();
    }

    public void close() throws IOException {
        // Closing the source does not return the wrapper to the pool; release has to be called
        // separately.
        this.stream.close();
    }

    public IOException getException() {
        return this.exception;
    }

    // Reuses a pooled wrapper when one is free, otherwise creates a new one.
    public static PooledInputStream obtain(InputStream source) {
        Queue pool = POOL;
        PooledInputStream pooled;
        synchronized (pool) {
            pooled = (PooledInputStream) pool.poll();
        }
        if (pooled == null) {
            pooled = new PooledInputStream();
        }
        // A reused wrapper had its exception cleared by release, so every caller starts with null.
        pooled.setStream(source);
        return pooled;
    }

    public void setStream(InputStream source) {
        this.stream = source;
    }

    public void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    public boolean markSupported() {
        return this.stream.markSupported();
    }

    public int read() throws IOException {
        int result;
        try {
            result = this.stream.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }

        return result;
    }

    public int read(byte[] buffer) throws IOException {
        int result;
        try {
            result = this.stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }

        return result;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result;
        try {
            result = this.stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }

        return result;
    }

    public void release() {
        // Both fields are cleared before the offer, so a pooled wrapper holds no reference to the
        // old stream or its failure.
        this.exception = null;
        this.stream = null;
        Queue pool = POOL;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    public long skip(long count) throws IOException {
        long skipped;
        try {
            skipped = this.stream.skip(count);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }

        return skipped;
    }
}
