/*
 * Lets callers register and unregister a listener for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeListenerHolder {
  void addOnMultiWindowModeChangedListener(AdLoadListener listener);

  void removeOnMultiWindowModeChangedListener(AdLoadListener listener);
}
