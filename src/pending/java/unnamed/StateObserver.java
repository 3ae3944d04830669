package unnamed;

public interface StateObserver {

    Object getState();

    void onResourceChanged(DecodedResource resource, CacheSource source, boolean oldEntryWasActive);

    void onKeyRemoved(ResourceKey key);

}
