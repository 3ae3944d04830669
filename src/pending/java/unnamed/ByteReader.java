package unnamed;

public abstract class ByteReader {
    public static final byte[] readBytes(DataBuffer source, int maxLength) {
        return BufferOps.readByteArray(source, maxLength);
    }

    // bit 0 of mask set: read the whole buffer instead of maxLength
    public static byte[] readBytesWithFlags(DataBuffer source, int maxLength, int mask, Object marker) {
        return readBytes(source, (mask & 1) != 0 ? (int) source.size() : maxLength);
    }
}
