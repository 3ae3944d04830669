package unnamed;

/**
 * A window of size bytes starting at offset in a byte array (a buffer segment's filled part). getBytes hands out
 * the backing array itself; callers index it from offset().
 */
public final class ByteBufferWrapper {
    public final byte[] bytes;
    public final int offset;
    public final int size;

    public ByteBufferWrapper(byte[] bytes, int offset, int size) {
        this.bytes = bytes;
        this.offset = offset;
        this.size = size;
    }

    public int size() {
        return size;
    }

    public int offset() {
        return offset;
    }

    /** The backing array; readOnly tells that the caller won't write to it. */
    public byte[] getBytes(boolean readOnly) {
        return bytes;
    }
}
