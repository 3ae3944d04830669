/*
 * Describes byte arrays to TaggedArrayType: one byte per element, length as size, plain
 * allocation.
 */
package unnamed;

public final class ByteArrayPool implements TaggedArrayType {
    @Override
    public int indexOf(Object obj) {
        // Returns the array length, not a position; a non-byte[] argument fails the cast with
        // ClassCastException.
        return sizeOfBytes((byte[]) obj);
    }

    @Override
    public int getTypeSize() {
        return 1;
    }

    public int sizeOfBytes(byte[] bArr) {
        return bArr.length;
    }

    @Override
    public byte[] newArray(int i) {
        return new byte[i];
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
