/*
 * Describes a kotlinx-io raw sink that exposes its buffer and accepts single bytes, byte-array
 * ranges and whole sources. A static helper fills in default arguments for the array write before
 * forwarding it.
 */
package unnamed;

public interface ByteSink extends kotlinx.io.RawSink {
    long writeFrom(ByteSource2 source);

    kotlinx.io.Buffer getBuffer();

    void writeByte(byte b);

    void write(byte[] source, int offset, int length);

    // Bit 2 of mask defaults offset to 0, bit 4 defaults length to the whole array.
    static void writeWithDefaults(ByteSink sink, byte[] source, int offset, int length, int mask, Object ignored) {
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: write");
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        if ((mask & 4) != 0) {
            length = source.length;
        }
        // Example: with a mask of 6 and a 10-byte array, bytes 0 through 9 are written whatever
        // offset and length were passed.
        sink.write(source, offset, length);
    }
}
