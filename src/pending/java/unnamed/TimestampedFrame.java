package unnamed;

import android.graphics.Matrix;

public abstract class TimestampedFrame implements FrameInfo {
  @Override
  public abstract ImageHandle getImage();

  @Override
  public abstract long getTimestamp();

  @Override
  public abstract int getRotationDegrees();

  public abstract Matrix getMatrix();

  public static FrameInfo create(ImageHandle image,
      long time, int rotation, Matrix matrix) {
    return new ImageFrame(image, time, rotation, matrix);
  }

  @Override
  public void writeRotationTo(FrameMetadata.MetadataBuilder metadata) {
    metadata.setRotationDegrees(getRotationDegrees());
  }
}
