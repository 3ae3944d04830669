package unnamed;

public final class ResolveCallback implements SyncListener {
    public final ShowCallbackWrapper $wrapper;
    public final String $key;
    public final String $tag;
    public final ActivityProvider $activityProvider;
    public final LifecycleOwner $lifecycleOwner;
    public final AdDisplayOptions $displayOptions;
    public final ClientContext $clientContext;

    public ResolveCallback(ShowCallbackWrapper wrapper, String str, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, ClientContext clientContext) {
        this.$wrapper = wrapper;
        this.$key = str;
        this.$tag = tag;
        this.$activityProvider = activityProvider;
        this.$lifecycleOwner = lifecycleOwner;
        this.$displayOptions = displayOptions;
        this.$clientContext = clientContext;
    }

    @Override
    public void onSuccess(AdAdapterCallback adapter) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(AdPolicy.instance.getScope(), null, null, new ResolveCoroutine(this.$key, this.$tag, this.$activityProvider, this.$lifecycleOwner, this.$displayOptions, this.$clientContext, null), 3, null);
    }

    @Override
    public void onError(AdAdapterCallback adapter, AdError2 adapterError) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        this.$wrapper.onError(null, adapterError);
    }
}
