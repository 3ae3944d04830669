package unnamed;

public abstract class ByteReader {
    public static final byte[] readBytes(kotlinx.io.Buffer source, int maxLength) {
        return kotlinx.io.SourcesKt.readByteArray(source, maxLength);
    }

    // bit 0 of mask set: read the whole buffer instead of maxLength
    public static byte[] readBytesWithFlags(kotlinx.io.Buffer source, int maxLength, int mask, Object marker) {
        return readBytes(source, (mask & 1) != 0 ? (int) source.getSize() : maxLength);
    }
}
