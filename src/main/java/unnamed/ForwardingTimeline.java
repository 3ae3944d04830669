/*
 * Wraps another Timeline and answers each overridden query by calling the same method on it with
 * the same arguments and returning its result unchanged. Subclasses override only the queries
 * whose answers should differ from the wrapped timeline's and inherit plain forwarding for the
 * rest.
 */
package unnamed;

import androidx.media3.common.Timeline;

/** Base class for {@link Timeline} implementations that forward methods to another instance. */
public abstract class ForwardingTimeline extends Timeline {

  /**
   * Public and final, so subclasses and callers can reach the wrapped timeline, and it cannot be
   * swapped after construction.
   */
  public final Timeline delegate;

  public ForwardingTimeline(Timeline delegate) {
    this.delegate = delegate;
  }

  @Override
  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    return delegate.getFirstWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return delegate.getIndexOfPeriod(uid);
  }

  @Override
  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    return delegate.getLastWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return delegate.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
  }

  /**
   * The caller's Period holder goes straight to the delegate, and whatever the delegate returns is
   * passed back as is.
   */
  @Override
  public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    return delegate.getPeriod(periodIndex, period, setIds);
  }

  @Override
  public int getPeriodCount() {
    return delegate.getPeriodCount();
  }

  @Override
  public int getPreviousWindowIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
    return delegate.getPreviousWindowIndex(periodIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return delegate.getUidOfPeriod(periodIndex);
  }

  /**
   * As with getPeriod, the caller's Window holder and projection go to the delegate untouched.
   */
  @Override
  public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    return delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
  }

  @Override
  public int getWindowCount() {
    return delegate.getWindowCount();
  }
}
