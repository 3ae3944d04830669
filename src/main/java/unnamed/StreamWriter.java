/*
 * Writes content to an output stream; close does nothing unless an implementation overrides it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter extends Closeable, AutoCloseable {
    @Override
    default void close() {
    }

    void writeTo(OutputStream output) throws IOException;
}
