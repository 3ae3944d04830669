/*
 * Completion callback for the load half of a rewarded request, created by performLoadRewarded. A
 * successful load does not show the adapter it receives. Instead it launches LoadCallbackCoroutine
 * on AppCoordinator's scope, which calls AdLoader3.loadWithDelay with the stored values so the
 * show step finds the cached adapter itself. A failure goes to the wrapper with a null adapter.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LoadCallback implements AdCallback {
    public final AdCallbackWrapper $wrapper;
    public final String $key;
    public final String $nameExtra;
    public final ActivityProvider $externalActivityProvider;
    /**
     * $activity holds the lifecycle owner that was given to performLoadRewarded, possibly null,
     * and is passed on as the show step's owner.
     */
    public final LifecycleOwner $activity;
    public final AdDisplayOptions $displayOptions;
    public final SystemStateListener $clientContext;

    public LoadCallback(AdCallbackWrapper adCallbackWrapper, String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, SystemStateListener clientContext) {
        this.$wrapper = adCallbackWrapper;
        this.$key = str;
        this.$nameExtra = str2;
        this.$externalActivityProvider = activityProvider;
        this.$activity = lifecycleOwner;
        this.$displayOptions = adDisplayOptions;
        this.$clientContext = clientContext;
    }

    @Override
    public void onLoaded(BaseOverlay adapter) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(AppCoordinator.INSTANCE.getScope(), null, null, new LoadCallbackCoroutine(this.$key, this.$nameExtra, this.$externalActivityProvider, this.$activity, this.$displayOptions, this.$clientContext, null), 3, null);
    }

    @Override
    public void onFailed(BaseOverlay adapter, TextPair error) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.$wrapper.onChanged(null, error);
    }
}
