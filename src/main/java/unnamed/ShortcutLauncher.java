package unnamed;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A query for the shortcuts of a user's package (Launcher3's ShortcutRequest under the project name), answered by
 * LauncherApps.
 */
public class ShortcutLauncher {
    private final Context context;
    private UserHandle user;
    private final LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();

    public ShortcutLauncher(Context context, UserHandle user) {
        this.context = context;
        this.user = user;
    }

    /** The shortcuts of the component's activity, for the current user until setUser names another. */
    public ShortcutLauncher(Context context, android.content.ComponentName component) {
        this(context, android.os.Process.myUserHandle());
        query.setPackage(component.getPackageName());
        query.setActivity(component);
    }

    public ShortcutLauncher setUser(UserHandle user) {
        this.user = user;
        return this;
    }

    /** Limits the query to the package, and to the shortcut ids if any are given. */
    public ShortcutLauncher launch(String packageName, String... shortcutIds) {
        query.setPackage(packageName);
        if (shortcutIds.length > 0) {
            query.setShortcutIds(Arrays.asList(shortcutIds));
        }
        return this;
    }

    /** The shortcuts matching the query flags (none when the launcher may not read shortcuts). */
    public List<ShortcutInfo> query(int flags) {
        query.setQueryFlags(flags);
        try {
            List<ShortcutInfo> shortcuts = context.getSystemService(LauncherApps.class).getShortcuts(query, user);
            return shortcuts == null ? Collections.emptyList() : shortcuts;
        } catch (SecurityException | IllegalStateException e) {
            return Collections.emptyList();
        }
    }
}
