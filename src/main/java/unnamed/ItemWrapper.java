/*
 * Identifies a shortcut by package, user and shortcut id, reusing ComponentKey by storing the id
 * where a ComponentName keeps its class name. Factories build it from a ShortcutInfo, from an
 * Intent plus a user, or from a LauncherItem. createIntent goes the other way and builds a launch
 * intent from a ShortcutInfo.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

public class ItemWrapper extends ComponentKey {
    public static final String SHARED_CONSTANT = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    private static final String PRIVATE_CONSTANT = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    public static ItemWrapper fromShortcutInfo(ShortcutInfo shortcutInfo) {
        return new ItemWrapper(shortcutInfo.getPackage(), shortcutInfo.getUserHandle(), shortcutInfo.getId());
    }

    public static ItemWrapper fromIntent(Intent intent, UserHandle user) {
        String shortcutId = intent.getStringExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        return new ItemWrapper(intent.getPackage(), user, shortcutId);
    }

    public static ItemWrapper fromLauncherItem(LauncherItem info) {
        // Uses the item's own user field, not anything carried in its intent.
        return fromIntent(info.getIntent(), info.user);
    }

    public ItemWrapper(String packageName, UserHandle user, String shortcutId) {
        // Because the id becomes the class name, getActivityClassName returns the shortcut id, not
        // an activity class.
        super(new ComponentName(packageName, shortcutId), user);
    }

    public String getActivityClassName() {
        return this.componentName.getClassName();
    }

    public String getActivityPackageName() {
        return this.componentName.getPackageName();
    }

    public ShortcutLauncher toLauncherItem(Context context) {
        // Passes the package and the shortcut id to ShortcutLauncher.launch.
        return new ShortcutLauncher(context, this.userHandle).launch(this.componentName.getPackageName(), getActivityClassName());
    }

    public static Intent createIntent(ShortcutInfo info) {
        return new Intent(XorCipher.decodeToString(new byte[]{}, new byte[]{})).addCategory(XorCipher.decodeToString(new byte[]{}, new byte[]{})).setComponent(info.getActivity()).setPackage(info.getPackage()).setFlags(270532608).putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), info.getId());
    }
}
