package unnamed;

import android.content.ComponentName;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

/** The key of an app's deep shortcut (Launcher3's ShortcutKey): the package with the shortcut's id, and its user. */
public class ShortcutKey extends ComponentKey {

    public ShortcutKey(String packageName, UserHandle user, String id) {
        super(new ComponentName(packageName, id), user);
    }

    public static ShortcutKey fromInfo(ShortcutInfo info) {
        return new ShortcutKey(info.getPackage(), info.getUserHandle(), info.getId());
    }
}
