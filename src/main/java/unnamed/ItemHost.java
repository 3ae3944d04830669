package unnamed;

/**
 * The launcher item of a whole package (Launcher3's PackageItemInfo under the project name).
 */
public class ItemHost extends LauncherItem {
    public final String packageName;

    public ItemHost(String packageName) {
        this.packageName = packageName;
    }
}
