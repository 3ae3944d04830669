/*
 * Listens for the outcome of an adapter load started by AdProvider.showAdInternal. A failure is
 * reported to the wrapped callback. A success hands the stored LoadTask to
 * AppCoordinator.runWhenResumed, so the ad is shown only after it has loaded.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LoadListener extends AdListenerBase {
    public final AdCallbackWrapper callback;
    public final LifecycleOwner owner;
    public final LoadTask task;

    public LoadListener(AdCallbackWrapper adCallbackWrapper, LifecycleOwner lifecycle, LoadTask loadTask) {
        super();
        this.callback = adCallbackWrapper;
        this.owner = lifecycle;
        this.task = loadTask;
    }

    @Override
    public void onLoadFailed(String message, String adapterName) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // The base handler runs first and the callback after it. This listener always reports the
        // same fixed pair, whatever message and adapterName were passed in.
        super.onLoadFailed(message, adapterName);

        this.callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{})));
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // The owner here is the one resolved in showAdInternal, so the show waits on that
        // lifecycle.
        AppCoordinator.INSTANCE.runWhenResumed(this.owner, this.task, this.callback);
    }
}
