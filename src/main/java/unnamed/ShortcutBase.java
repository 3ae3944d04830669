package unnamed;

import android.os.Process;

/** A launcher item with a title, its label for accessibility and an icon (Launcher3's ItemInfoWithIcon): the base
 *  of the home screen's shortcuts, apps and packages. */
public abstract class ShortcutBase extends LauncherItem {
    public CharSequence title;
    public CharSequence label;
    public int stateFlags;
    public com.android.launcher3.icons.b icon;

    public ShortcutBase() {
        this.user = Process.myUserHandle();
    }

    public ShortcutBase(ShortcutBase other) {
        this.itemType = other.itemType;
        this.user = other.user;
        this.title = other.title;
        this.label = other.label;
        this.stateFlags = other.stateFlags;
        this.icon = other.icon;
    }

    @Override
    public abstract ShortcutBase clone();

    public boolean isDefaultUser() {
        return Process.myUserHandle().equals(user);
    }
}
