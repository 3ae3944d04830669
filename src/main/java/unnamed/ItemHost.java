package unnamed;

/**
 * The launcher item of a whole package (Launcher3's PackageItemInfo under the project name): its package, and the
 * category of widgets it stands for.
 */
public class ItemHost extends ShortcutBase {
    public final String packageName;
    public int category;

    public ItemHost(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public ItemHost clone() {
        ItemHost copy = new ItemHost(packageName);
        copy.category = category;
        copy.itemType = itemType;
        copy.user = user;
        copy.title = title;
        copy.label = label;
        copy.icon = icon;
        return copy;
    }
}
