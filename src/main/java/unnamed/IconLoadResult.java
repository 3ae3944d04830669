package unnamed;

/** What the icon loader holds for a component (Launcher3's CacheEntry): its icon, title and badged label. */
public class IconLoadResult {
    public com.android.launcher3.icons.b icon;
    public CharSequence title = "";
    public CharSequence label = "";
}
