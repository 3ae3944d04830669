package unnamed;

public abstract class ImageTransform {

  public final PixelSource source;

  public ImageTransform(PixelSource source) {
    this.source = source;
  }

  public abstract BitMatrix createPipeline();

  public abstract BitRow withStage(
      int idx, BitRow stage);

  public abstract ImageTransform withSource(PixelSource source);

  public final int getWidth() {
    return source.getWidth();
  }

  public final int getHeight() {
    return source.getHeight();
  }

  public final PixelSource getSource() {
    return source;
  }
}
