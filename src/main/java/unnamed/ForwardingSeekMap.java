package unnamed;

import androidx.media3.extractor.SeekMap;

/**
 * A {@link SeekMap} implementation that forwards all the method calls to a given {@link SeekMap}.
 */
public abstract class ForwardingSeekMap implements SeekMap {

  public final SeekMap delegate;

  public ForwardingSeekMap(SeekMap delegate) {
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
