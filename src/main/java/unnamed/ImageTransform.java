/*
 * Wraps a zxing LuminanceSource whose width and height it reports; subclasses supply a BitMatrix
 * for the whole source, a BitArray for an index and a given array, and a copy of themselves over
 * another source.
 */
package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public abstract class ImageTransform {

  public final LuminanceSource source;

  public ImageTransform(LuminanceSource source) {
    this.source = source;
  }

  public abstract BitMatrix createPipeline();

  public abstract BitArray withStage(
      int idx, BitArray stage);

  public abstract ImageTransform withSource(LuminanceSource source);

  public final int getWidth() {
    return source.getWidth();
  }

  public final int getHeight() {
    return source.getHeight();
  }

  public final LuminanceSource getSource() {
    return source;
  }
}
