package unnamed;

import androidx.media3.common.Timeline;

/** Base class for {@link Timeline} implementations that forward methods to another instance. */
public abstract class ForwardingTimeline extends Timeline {

  public final Timeline delegate;

  public ForwardingTimeline(Timeline delegate) {
    this.delegate = delegate;
  }

  @Override
  public int a(boolean shuffleModeEnabled) {
    return delegate.a(shuffleModeEnabled);
  }

  @Override
  public int b(Object uid) {
    return delegate.b(uid);
  }

  @Override
  public int c(boolean shuffleModeEnabled) {
    return delegate.c(shuffleModeEnabled);
  }

  @Override
  public int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return delegate.e(windowIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public Timeline.Period g(int periodIndex, Timeline.Period period, boolean setIds) {
    return delegate.g(periodIndex, period, setIds);
  }

  @Override
  public int i() {
    return delegate.i();
  }

  @Override
  public int l(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
    return delegate.l(periodIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public Object m(int periodIndex) {
    return delegate.m(periodIndex);
  }

  @Override
  public Timeline.Window o(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    return delegate.o(windowIndex, window, defaultPositionProjectionUs);
  }

  @Override
  public int p() {
    return delegate.p();
  }
}
