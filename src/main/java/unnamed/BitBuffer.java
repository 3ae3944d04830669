package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.Charset;

public final class BitBuffer {

  public byte[] buffer;
  public int length;
  public int bytePosition;
  public int bitOffset;

  /** Creates a new instance initialized with empty data. */
  public BitBuffer() {
    buffer = Util.EMPTY_BYTE_ARRAY;
  }

  /**
   * Creates a new instance that uses the provided {@code data} array and limit.
   *
   * @param data The data to be read.
   */
  public BitBuffer(byte[] data) {
    this(data, data.length);
  }

  /**
   * Creates a new instance that uses the provided {@code data} array and {@code limit}.
   *
   * @param data The data to be read.
   * @param limit The limit in bytes.
   */
  public BitBuffer(byte[] data, int limit) {
    this.buffer = data;
    this.length = limit;
  }

  public final void checkBounds() {
    Assertions.checkState(
        bytePosition >= 0 && (bytePosition < length || (bytePosition == length && bitOffset == 0)));
  }

  /** Returns the number of bits that are yet to be read. */
  public int bitsRemaining() {
    return (length - bytePosition) * 8 - bitOffset;
  }

  /** Skips to the next byte boundary. */
  public void alignToByte() {
    if (bitOffset == 0) {
      return;
    }

    bitOffset = 0;
    bytePosition++;
    checkBounds();
  }

  /**
   * Returns the byte position of the current position of the buffer.
   *
   * <p>Must be aligned to byte to prevent losing accuracy.
   */
  public int getAlignedBytePosition() {
    Assertions.checkState(bitOffset == 0);
    return bytePosition;
  }

  /** Returns the bit position of the current position of the buffer. */
  public int getBitPosition() {
    return bytePosition * 8 + bitOffset;
  }

  /**
   * Writes {@code numBits} bits to the buffer from the LSB of the passed value to the LSB of the
   * buffer.
   *
   * @param data The bits to be written.
   * @param numBits the number of bits to be written.
   */
  public void writeBits(int data, int numBits) {
    // Zero any most significant bits beyond numBits.
    if (numBits < Integer.SIZE) {
      data &= (1 << numBits) - 1;
    }

    int firstByteBitCount = Math.min(8 - bitOffset, numBits);
    int firstByteRightPaddingSize = 8 - bitOffset - firstByteBitCount;
    int firstByteBitmask = (0xFF00 >> bitOffset) | ((1 << firstByteRightPaddingSize) - 1);
    buffer[bytePosition] &= (byte) firstByteBitmask;
    int firstByteInput = data >>> (numBits - firstByteBitCount);
    buffer[bytePosition] |= (byte) (firstByteInput << firstByteRightPaddingSize);

    int remainingBitsToWrite = numBits - firstByteBitCount;
    int currentByteIndex = bytePosition + 1;
    while (remainingBitsToWrite > 8) {
      buffer[currentByteIndex++] = (byte) (data >>> (remainingBitsToWrite - 8));
      remainingBitsToWrite -= 8;
    }

    int lastByteRightPaddingSize = 8 - remainingBitsToWrite;
    buffer[currentByteIndex] &= (1 << lastByteRightPaddingSize) - 1;
    int lastByteInput = data & ((1 << remainingBitsToWrite) - 1);
    buffer[currentByteIndex] |= (byte) (lastByteInput << lastByteRightPaddingSize);

    skipBits(numBits);

    checkBounds();
  }

  /** Reads the next bit. */
  public boolean readBit() {
    boolean returnValue = (buffer[bytePosition] & (0x80 >> bitOffset)) != 0;

    advanceBit();
    return returnValue;
  }

  /**
   * Reads up to 32 bits.
   *
   * @param numBits The number of bits to read (up to 32).
   * @return An integer whose bits up to {@code numBits} are set to the next {@code numBits} of data
   *     from the buffer. The remaining (32 - numBits) bits are all set to zero.
   */
  public int readBits(int numBits) {
    if (numBits == 0) {
      return 0;
    }

    int returnValue = 0;

    bitOffset += numBits;
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (buffer[bytePosition++] & 0xFF) << bitOffset;
    }

    returnValue |= (buffer[bytePosition] & 0xFF) >> (8 - bitOffset);
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }

    checkBounds();
    return returnValue;
  }

  /**
   * Reads up to 64 bits.
   *
   * @param numBits The number of bits to read (up to 64).
   * @return A long whose bits up to {@code numBits} are set to the next {@code numBits} of data
   *     from the buffer. The remaining (64 - numBits) bits are all set to zero.
   */
  public long readLong(int numBits) {
    if (numBits <= 32) {
      return Util.toUnsignedLong(readBits(numBits));
    }
    int mostSignificantBits = readBits(numBits - 32);
    int leastSignificantBits = readBits(32);
    return Util.toLong(mostSignificantBits, leastSignificantBits);
  }

  /**
   * Reads {@code numBits} bits and writes them into the provided {@code output} array. The first
   * (MSB) bit from the {@link BitBuffer} lands at output's position {@code 0}.
   */
  public void readBytes(byte[] output, int offset, int numBits) {
    int byteCount = numBits >> 3;
    int to = offset + byteCount;
    for (int i = offset; i < to; i++) {
      output[i] = (byte) (buffer[bytePosition++] << bitOffset);
      output[i] |= (buffer[bytePosition] & 0xFF) >> (8 - bitOffset);
    }
    int maskOffset = numBits & 7;
    if (maskOffset == 0) {
      return;
    }
    output[to] &= 0xFF >> maskOffset;
    if (bitOffset + maskOffset > 8) {
      output[to] |= (byte) ((buffer[bytePosition++] & 0xFF) << bitOffset);
      bitOffset -= 8;
    }
    bitOffset += maskOffset;
    output[to] |= (byte) ((buffer[bytePosition] & 0xFF) >> (8 - bitOffset) << (8 - maskOffset));
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }

    checkBounds();
  }

  /**
   * Reads {@code length} bytes from the {@link BitBuffer} into the {@code dst}.
   *
   * <p>The buffer must be byte aligned before calling this method.
   */
  public void readAlignedBytes(byte[] dst, int offset, int length) {
    Assertions.checkState(bitOffset == 0);
    System.arraycopy(buffer, bytePosition, dst, offset, length);
    bytePosition += length;
    checkBounds();
  }

  /** Reads a String with the given number of bytes. The buffer must be byte aligned. */
  public String readString(int length, Charset charset) {
    byte[] stringBytes = new byte[length];
    readAlignedBytes(stringBytes, /* offset= */ 0, length);
    return new String(stringBytes, charset);
  }

  /** Takes the data, limit and position of the given {@code buffer}. */
  public void setBufferFrom(ParsableByteArray buffer) {
    setBufferWithLength(buffer.getData(), buffer.limit());
    seekToBit(buffer.getPosition() * 8);
  }

  public void setBuffer(byte[] data) {
    setBufferWithLength(data, data.length);
  }

  public void setBufferWithLength(byte[] data, int length) {
    this.buffer = data;
    bytePosition = 0;
    bitOffset = 0;
    this.length = length;
  }

  public void seekToBit(int bitPosition) {
    bytePosition = bitPosition / 8;
    bitOffset = bitPosition - (bytePosition * 8);
    checkBounds();
  }

  public void advanceBit() {
    bitOffset++;
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }
    checkBounds();
  }

  public void skipBits(int n) {
    int byteCount = n / 8;
    bytePosition += byteCount;
    bitOffset += n - byteCount * 8;
    if (bitOffset > 7) {
      bytePosition++;
      bitOffset -= 8;
    }
    checkBounds();
  }

  public void skipBytes(int n) {
    Assertions.checkState(bitOffset == 0);
    bytePosition += n;
    checkBounds();
  }
}
