package unnamed;

/** Integer resource ids of the launcher. */
public final class IntegerResources {
    public static int recentsIconCacheSize = R.integer.recents_icon_cache_size;
}
