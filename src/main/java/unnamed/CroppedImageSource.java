/*
 * Presents a rectangle of a larger luminance buffer, one byte per pixel, to ZXing as an image of
 * its own, optionally mirrored left to right. The constructor checks that the rectangle fits and
 * mirrors it in place. getMatrix and getRow copy out of data, offset by top rows of dataWidth plus
 * left.
 */
package unnamed;

import com.google.zxing.LuminanceSource;

public final class CroppedImageSource extends LuminanceSource {
  public final byte[] data;
  public final int dataWidth;
  public final int dataHeight;
  public final int left;
  public final int top;

  public CroppedImageSource(byte[] data,
                     int dataWidth,
                     int dataHeight,
                     int left,
                     int top,
                     int width,
                     int height,
                     boolean reverseHorizontal) {
    super(width, height);

    if (left + width > dataWidth || top + height > dataHeight) {
      throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
    }

    this.data = data;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.left = left;
    this.top = top;

    // Mirroring rewrites the caller's array, which the data field shares.
    if (reverseHorizontal) {
      reverseHorizontal(width, height);
    }
  }

  @Override
  public byte[] getMatrix() {
    int width = getWidth();
    int height = getHeight();

    // Nothing is cropped away: hand out the underlying data as is.
    if (width == dataWidth && height == dataHeight) {
      // Not a copy: changes to the result change this source's data.
      return data;
    }

    int area = width * height;
    byte[] matrix = new byte[area];
    // Start of the crop: with dataWidth 10, left 2 and top 3 it is index 32.
    int inputOffset = top * dataWidth + left;

    // If the width matches the full width of the underlying data, perform a single copy.
    if (width == dataWidth) {
      // Full-width rows lie back to back, and the fit check leaves left no room to be positive, so
      // one block copy covers the crop.
      System.arraycopy(data, inputOffset, matrix, 0, area);
      return matrix;
    }

    // Otherwise copy one cropped row at a time.
    for (int y = 0; y < height; y++) {
      int outputOffset = y * width;
      System.arraycopy(data, inputOffset, matrix, outputOffset, width);
      inputOffset += dataWidth;
    }
    return matrix;
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= getHeight()) {
      throw new IllegalArgumentException("Requested row is outside the image: " + y);
    }

    int width = getWidth();

    // A given row is reused only if it holds width bytes; only its first width bytes are written.
    if (row == null || row.length < width) {
      row = new byte[width];
    }

    int offset = (y + top) * dataWidth + left;
    System.arraycopy(data, offset, row, 0, width);

    return row;
  }

  public final void reverseHorizontal(int width, int height) {
    byte[] yuvData = data;
    int rowStart = top * dataWidth + left;
    for (int y = 0; y < height; y++) {
      // Swaps pairs from both ends toward the middle: for width 5 it swaps 0 with 4 and 1 with 3,
      // leaving 2 in place.
      int middle = rowStart + width / 2;
      int start = rowStart;
      int end = rowStart + width - 1;
      while (start < middle) {
        byte temp = yuvData[start];
        yuvData[start] = yuvData[end];
        yuvData[end] = temp;
        start++;
        end--;
      }
      rowStart += dataWidth;
    }
  }
}
