/*
 * Memoizes the first value from a wrapped provider using double-checked locking, so under
 * concurrent calls the delegate's get runs at most once per successful result. If get throws, the
 * instance stays unset and the next call tries again.
 */
package unnamed;

import javax.inject.Provider;

public class DoubleCheckProvider implements Provider {

  /**
   * A dedicated sentinel object marks the empty state instead of null, so a null returned by the
   * delegate is cached like any other value.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    // Copying the volatile field into a local means the fast path costs a single volatile read.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          instance = result = delegate.get();
          // The delegate is no longer needed once the instance exists.
          delegate = null;
        }
      }
    }
    return result;
  }

}
