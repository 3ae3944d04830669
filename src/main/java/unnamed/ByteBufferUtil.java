/*
 * Searches a ByteBufferWrapper's bytes for a value within a range, and reports whether the wrapper
 * is empty; indexOf reads the backing array directly and shifts every index by the wrapper's
 * offset.
 */
package unnamed;

public abstract class ByteBufferUtil {
    public static final int indexOf(ByteBufferWrapper byteBufferWrapper, byte b, int fromIndex, int toIndex) {
        // fromIndex must lie in [0, size), so on an empty wrapper every call throws, with
        // fromIndex as the message.
        if (fromIndex < 0 || fromIndex >= byteBufferWrapper.size()) {
            String message = String.valueOf(fromIndex);
            throw new IllegalArgumentException(message.toString());
        } else if (fromIndex <= toIndex && toIndex <= byteBufferWrapper.size()) {
            int offset = byteBufferWrapper.offset();
            byte[] bytes = byteBufferWrapper.getBytes(true);
            while (fromIndex < toIndex) {
                // Example: offset 4 and fromIndex 2 read bytes[6]; a match there returns 2, which
                // is relative to the offset. toIndex is exclusive.
                if (bytes[offset + fromIndex] == b) {
                    return fromIndex;
                }
                fromIndex++;
            }
            return -1;
        } else {
            String message2 = String.valueOf(toIndex);
            throw new IllegalArgumentException(message2.toString());
        }
    }

    public static final boolean isEmpty(ByteBufferWrapper byteBufferWrapper) {
        return byteBufferWrapper.size() == 0;
    }
}
