package unnamed;

/** A show listener that wants only the ad's failure (onChanged) and its close (onHidden). */
public abstract class AdAdapterCallback implements SystemStateListener {

    public void onFailed(BaseOverlay overlay, TextPair error) {
    }

    public void onFinished(BaseOverlay overlay) {
    }

    @Override
    public void onAdded(BaseOverlay overlay) {
    }

    @Override
    public void onShown(BaseOverlay overlay) {
    }

    @Override
    public void onHidden(BaseOverlay overlay) {
        onFinished(overlay);
    }

    @Override
    public void onRemoved(BaseOverlay overlay) {
    }

    @Override
    public void onChanged(BaseOverlay overlay, TextPair error) {
        onFailed(overlay, error);
    }
}
