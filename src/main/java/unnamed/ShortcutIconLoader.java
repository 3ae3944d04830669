package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/** How the icon loader reads an app's deep shortcut (Launcher3's ShortcutCachingLogic): its short label and the
 *  icon the app gives it, drawn at the launcher's icon size. */
public class ShortcutIconLoader implements IconCache<ShortcutInfo> {

    @Override
    public ComponentName getComponent(ShortcutInfo info) {
        return ItemWrapper.fromShortcutInfo(info).componentName;
    }

    @Override
    public UserHandle getUser(ShortcutInfo info) {
        return info.getUserHandle();
    }

    @Override
    public CharSequence getLabel(ShortcutInfo info) {
        return info.getShortLabel();
    }

    @Override
    public com.android.launcher3.icons.b loadIcon(Context context, ShortcutInfo info) {
        try (com.android.launcher3.icons.g factory = com.android.launcher3.icons.g.q0(context)) {
            Drawable icon = context.getSystemService(LauncherApps.class).getShortcutIconDrawable(info,
                    com.android.launcher3.s.j(context).j);
            return icon == null ? new com.android.launcher3.icons.b(null) : factory.j(icon, info.getUserHandle(), 0, false);
        }
    }
}
