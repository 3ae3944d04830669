package unnamed;

/**
 * A {@link SeekMap2} implementation that forwards all the method calls to a given {@link SeekMap2}.
 */
public abstract class ForwardingSeekMap implements SeekMap2 {

  public final SeekMap2 delegate;

  public ForwardingSeekMap(SeekMap2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean isSeekable() {
    return delegate.isSeekable();
  }

  @Override
  public long getDurationUs() {
    return delegate.getDurationUs();
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    return delegate.getSeekPoints(timeUs);
  }
}
