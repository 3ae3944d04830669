/*
 * Wraps another SystemStateListener and forwards each overlay callback (added, changed, removed,
 * shown, hidden) to it with the same arguments. Subclasses get this pass-through and can override
 * single callbacks to add behaviour before or after delegating.
 */
package unnamed;

public abstract class DelegatingListener implements SystemStateListener {
    /**
     * Receives every forwarded call; assigned once in the constructor and never replaced.
     */
    public final SystemStateListener delegate;

    public DelegatingListener(SystemStateListener systemStateListener) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.delegate = systemStateListener;
    }

    @Override
    public void onAdded(BaseOverlay overlay) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.delegate.onAdded(overlay);
    }

    @Override
    public void onChanged(BaseOverlay overlay, TextPair diff) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.delegate.onChanged(overlay, diff);
    }

    @Override
    public void onRemoved(BaseOverlay overlay) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.delegate.onRemoved(overlay);
    }

    @Override
    public void onShown(BaseOverlay overlay) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.delegate.onShown(overlay);
    }

    @Override
    public void onHidden(BaseOverlay overlay) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.delegate.onHidden(overlay);
    }
}
