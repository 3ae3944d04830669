/*
 * Abstract ImageInfo whose getters are supplied by subclasses. create builds an ImageFrame from
 * the four given values, and populateExifData writes only the rotation from getRotationDegrees
 * into the EXIF builder.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public abstract class TimestampedFrame implements ImageInfo {
  @Override
  public abstract TagBundle getTagBundle();

  @Override
  public abstract long getTimestamp();

  @Override
  public abstract int getRotationDegrees();

  public abstract Matrix getMatrix();

  public static ImageInfo create(TagBundle image,
      long time, int rotation, Matrix matrix) {
    return new ImageFrame(image, time, rotation, matrix);
  }

  @Override
  public void populateExifData(ExifData.Builder metadata) {
    metadata.setOrientationDegrees(getRotationDegrees());
  }
}
