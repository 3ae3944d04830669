/*
 * Wraps kotlinx.io sources as BufferedDataSource; the byte-array variants first copy a slice into
 * a fresh Buffer.
 */
package unnamed;

public abstract class BufferSources {
    public static final ViewModelHolder wrap(kotlinx.io.Source source) {
        return new BufferedDataSource(source);
    }

    public static final ViewModelHolder sourceOf(byte[] bArr, int i, int i2) {
        kotlinx.io.Buffer buffer = new kotlinx.io.Buffer();
        // Buffer.write takes start and end indices, so the end is offset plus length: offset 2,
        // length 3 copies bytes 2 to 4.
        buffer.write(bArr, i, i2 + i);
        return wrap(buffer);
    }

    /**
     * Mask bit 2 resets the offset to 0 and bit 4 makes the length the rest of the array, so a
     * 10-byte array with mask 6 gives offset 0, length 10.
     */
    public static ViewModelHolder sourceOfDefaults(byte[] bArr, int i, int i2, int mask, Object obj) {
        if ((mask & 2) != 0) {
            i = 0;
        }

        if ((mask & 4) != 0) {
            i2 = bArr.length - i;
        }
        return sourceOf(bArr, i, i2);
    }

}
