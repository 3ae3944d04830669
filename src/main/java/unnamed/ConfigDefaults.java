/*
 * Holds a shared default Options instance and a factory that builds a new Options on each call.
 */
package unnamed;

public abstract class ConfigDefaults {
  public static final Options DEFAULT_OPTIONS = new Options(0);

  public static final Options newOptions() {
    return new Options(0, 1, null);
  }
}
