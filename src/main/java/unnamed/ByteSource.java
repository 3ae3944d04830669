/*
 * Reads a single byte at an index from a ByteBufferWrapper.
 */
package unnamed;

public interface ByteSource {
    byte readByte(ByteBufferWrapper byteBufferWrapper, int i);
}
