package unnamed;

public final class LoadCallback implements SyncListener {
    public final AdCallbackWrapper $wrapper;
    public final String $key;
    public final String $nameExtra;
    public final ActivityProvider $externalActivityProvider;
    public final LifecycleOwner $activity;
    public final AdDisplayOptions $displayOptions;
    public final ClientContext $clientContext;

    public LoadCallback(AdCallbackWrapper adCallbackWrapper, String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, ClientContext clientContext) {
        this.$wrapper = adCallbackWrapper;
        this.$key = str;
        this.$nameExtra = str2;
        this.$externalActivityProvider = activityProvider;
        this.$activity = lifecycleOwner;
        this.$displayOptions = adDisplayOptions;
        this.$clientContext = clientContext;
    }

    @Override
    public void onSuccess(AdAdapterCallback adapter) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        BuildersKt__Builders_commonKt.launch$default(AdPolicy.instance.getScope(), null, null, new LoadCallbackCoroutine(this.$key, this.$nameExtra, this.$externalActivityProvider, this.$activity, this.$displayOptions, this.$clientContext, null), 3, null);
    }

    @Override
    public void onFailure(AdAdapterCallback adapter, AdError2 error) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.$wrapper.onFailure(null, error);
    }
}
