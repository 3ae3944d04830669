/*
 * Hooks that receive the affected BaseOverlay when it is added, shown, hidden or removed, and when
 * a change described by a TextPair occurs.
 */
package unnamed;

/**
 * Callbacks for overlay state changes.
 */
public interface SystemStateListener {

  void onAdded(BaseOverlay overlay);

  void onShown(BaseOverlay overlay);

  void onHidden(BaseOverlay overlay);

  void onRemoved(BaseOverlay overlay);

  void onChanged(BaseOverlay overlay, TextPair change);
}
