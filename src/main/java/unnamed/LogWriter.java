/*
 * Writer that sends text to Android's debug log a line at a time: characters collect in a buffer,
 * each newline logs the buffer under the tag and empties it, and flush or close logs any partial
 * line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer implements AutoCloseable {
    public final String tag;

    public StringBuilder buffer;

    public LogWriter(String tag) {
        super();
        this.tag = tag;
        this.buffer = new StringBuilder(128);
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        int i = 0;
        int j = len;

        while (i < j) {
            char c = cbuf[off + i];
            // The newline itself is never logged.
            if (c == '\n') {
                this.flushLine();
            } else {
                this.buffer.append(c);
            }
            i++;
        }
    }

    @Override
    public void flush() {
        this.flushLine();
    }

    @Override
    public void close() {
        this.flushLine();
    }

    /**
     * Empty buffers are skipped, so blank lines log nothing.
     */
    public final void flushLine() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder newBuf = this.buffer;
            int start = 0;
            int end = newBuf.length();
            newBuf.delete(start, end);
        }
    }
}
