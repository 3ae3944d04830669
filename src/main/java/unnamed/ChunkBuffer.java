package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.Arrays;

/** Collects one chunk whose tag matches the tag given at construction. */
public final class ChunkBuffer {

  public final int tag;

  public int size;
  public byte[] data;

  public boolean active;
  public boolean complete;

  public ChunkBuffer(int tag, int size) {
    this.tag = tag;
    // The three extra bytes hold the prefix. data[0] and data[1] stay zero from allocation.
    data = new byte[3 + size];
    // The data starts with the prefix 0x00 0x00 0x01.
    data[2] = 1;
  }

  public void start(int tag) {
    Assertions.checkState(!active);
    // A non-matching tag leaves the buffer inactive, so appends are ignored until a matching
    // start.
    active = this.tag == tag;
    if (active) {
      size = 3; // Skip the three-byte prefix.
      complete = false;
    }
  }

  public void append(byte[] newData, int offset, int limit) {
    if (!active) {
      return;
    }
    int bytesToWrite = limit - offset;
    if (data.length < size + bytesToWrite) {
      // The buffer grows to twice the needed size. For example, size 10 plus 20 bytes grows a
      // 16-byte array to 60.
      data = Arrays.copyOf(data, 2 * (size + bytesToWrite));
    }
    System.arraycopy(newData, offset, data, size, bytesToWrite);
    size += bytesToWrite;
  }

  public boolean finish(int i) {
    if (!active) {
      return false;
    }
    // Drops the last i appended bytes from the chunk.
    size -= i;
    active = false;
    complete = true;
    return true;
  }

  public boolean isComplete() {
    return complete;
  }

  /** Resets the state of the buffer. */
  public void reset() {
    active = false;
    complete = false;
  }
}
