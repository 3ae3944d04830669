/*
 * Discards every byte written and only adds up how many were written, keeping the running total in
 * the public count field.
 */
package unnamed;

import java.io.OutputStream;

/** OutputStream that counts the number of bytes written. */
public final class CountingOutputStream extends OutputStream {
  public long count;

  public CountingOutputStream() {
    this.count = 0;
  }

  @Override
  public void write(int b) {
    count += 1;
  }

  @Override
  public void write(byte[] b) {
    count += b.length;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    // Rejects ranges outside the array before counting. The off + len < 0 test catches int
    // overflow when off and len are both large.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }

    count += len;
  }

  public long getCount() {
    return count;
  }
}
