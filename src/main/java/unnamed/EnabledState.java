/*
 * Mutable flag holder; enabled stays false until a caller sets it.
 */
package unnamed;

public final class EnabledState {

  public boolean enabled;

  public final boolean isEnabled() {
    return this.enabled;
  }
}
