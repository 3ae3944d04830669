package unnamed;

/**
 * Provides a monotonically increasing time in nanosecond units.
 */
public abstract class Clock2 {

  public abstract long nanoTime();

  public static final Clock2 SYSTEM =
      new Clock2() {
        @Override
        public long nanoTime() {
          return System.nanoTime();
        }
      };

  public static Clock2 getSystem() {
    return SYSTEM;
  }
}
