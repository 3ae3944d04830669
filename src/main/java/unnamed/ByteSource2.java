/*
 * A closable source that reads up to byteCount bytes into a sink, with close declared without
 * checked exceptions.
 */
package unnamed;

public interface ByteSource2 extends AutoCloseable {
    @Override
    void close();

    long read(ByteSink sink, long byteCount);
}
