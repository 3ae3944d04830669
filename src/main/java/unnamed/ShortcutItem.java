package unnamed;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

/** An app's activity that makes shortcuts, as the widget picker lists it (Launcher3's ShortcutConfigActivityInfo):
 *  its component, user and label; its label is kept in the icon cache. */
public class ShortcutItem implements ComponentUserKey {
    private final LauncherActivityInfo info;

    public ShortcutItem(LauncherActivityInfo info) {
        this.info = info;
    }

    @Override
    public ComponentName getComponent() {
        return info.getComponentName();
    }

    @Override
    public UserHandle getUser() {
        return info.getUser();
    }

    @Override
    public CharSequence getLabel(PackageManager pm) {
        return info.getLabel();
    }

    /** Whether the label may be kept in the icon cache (isPersistable). */
    public boolean isCacheable() {
        return true;
    }
}
