/*
 * Listener that ResourceRouter.resolveAndDispatch hands to loadInterstitial; it turns a finished
 * load into a display attempt. On success it ignores the given adapter and launches
 * ResolveCoroutine on the coordinator scope with the stored request data, which leads to
 * ResourceRouter.startResolve. On failure it forwards the error to the wrapper.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class ResolveCallback implements AdCallback {
    public final AdCallbackWrapper $wrapper;
    public final String $key;
    public final String $tag;
    public final ActivityProvider $activityProvider;
    public final LifecycleOwner $lifecycleOwner;
    public final AdDisplayOptions $displayOptions;
    public final SystemStateListener $clientContext;

    public ResolveCallback(AdCallbackWrapper wrapper, String str, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, SystemStateListener clientContext) {
        this.$wrapper = wrapper;
        this.$key = str;
        this.$tag = tag;
        this.$activityProvider = activityProvider;
        this.$lifecycleOwner = lifecycleOwner;
        this.$displayOptions = displayOptions;
        this.$clientContext = clientContext;
    }

    @Override
    public void onLoaded(BaseOverlay adapter) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(AppCoordinator.INSTANCE.getScope(), null, null, new ResolveCoroutine(this.$key, this.$tag, this.$activityProvider, this.$lifecycleOwner, this.$displayOptions, this.$clientContext, null), 3, null);
    }

    @Override
    public void onFailed(BaseOverlay adapter, TextPair adapterError) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The adapter argument is dropped; the wrapper always receives null alongside the error
        // pair.
        this.$wrapper.onChanged(null, adapterError);
    }
}
