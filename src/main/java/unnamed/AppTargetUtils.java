/*
 * Converts launcher workspace items into app-prediction AppTarget objects and packs them in a
 * Bundle. buildBundle turns each mappable, non-hidden model item into a pin event through
 * toAppTarget and toAppTargetEvent, then converts the items under container -103 into plain
 * targets. toAppTarget chooses the id, package and user by item type and returns null for anything
 * it cannot map.
 */
package unnamed;

import android.app.prediction.AppTarget;
import android.app.prediction.AppTargetEvent;
import android.app.prediction.AppTargetId;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.android.launcher3.model.o;

import java.util.ArrayList;
import java.util.Locale;

public abstract class AppTargetUtils {
    private static final String KEY_SUGGESTIONS = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    private static final String KEY_PINNED = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    private static final String KEY_SOURCE = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    private static final String KEY_EVENT = XorCipher.decodeToString(new byte[]{},
            new byte[]{});

    public static Bundle buildBundle(Context context, o launcherModel) {
        Bundle bundle = new Bundle();
        ArrayList<AppTargetEvent> appTargetEvents = new ArrayList<>();

        for (LauncherItem workspaceItem : launcherModel.j()) {
            AppTarget appTarget = toAppTarget(context, workspaceItem);
            // 只记录可转换且 isHidden 不成立的元素
            if (appTarget != null && !isHidden(workspaceItem)) {
                // Each event's launch location encodes the item's container, screen, cell and
                // span.
                appTargetEvents.add(toAppTargetEvent(appTarget, AppTargetEvent.ACTION_PIN, workspaceItem));
            }
        }

        ArrayList<AppTarget> pinnedAppTargets = new ArrayList<>();
        // A missing -103 entry yields an empty list, and these items skip the isHidden filter.
        o.b pinWorkspaceItems = launcherModel.e.get(-103);
        if (pinWorkspaceItems != null) {
            for (LauncherItem workspaceItem : pinWorkspaceItems.b) {
                AppTarget appTarget = toAppTarget(context, workspaceItem);
                if (appTarget != null) {
                    pinnedAppTargets.add(appTarget);
                }
            }
        }

        bundle.putParcelableArrayList(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), appTargetEvents);
        bundle.putParcelableArrayList(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), pinnedAppTargets);
        return bundle;
    }

    /**
     * Returns null for a null item, for an unmapped type, or for a type-4 item that is not a
     * WidgetItemInfo or lacks a component, since the later checks need other types.
     */
    public static AppTarget toAppTarget(Context context, LauncherItem workspaceItem) {
        if (workspaceItem == null) {
            return null;
        }
        // 小部件：组件存在时才转换
        if (workspaceItem.itemType == 4
                && workspaceItem instanceof WidgetItemInfo) {
            ComponentName componentName = ((WidgetItemInfo) workspaceItem).componentName;
            if (componentName != null) {
                // The id is the decoded prefix plus the package name, so two widgets from one
                // package share an id.
                return new AppTarget.Builder(new AppTargetId(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}) + componentName.getPackageName()),
                        componentName.getPackageName(), workspaceItem.user)
                        .setClassName(componentName.getClassName())
                        .build();
            }
        }
        // 判断组件是否存在
        if (workspaceItem.itemType == 0 &&
                workspaceItem.getComponent() != null) {
            ComponentName componentName = workspaceItem.getComponent();
            // Uses the item's own component and user, with the same id scheme as widgets.
            return new AppTarget.Builder(new AppTargetId(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}) + componentName.getPackageName()),
                    componentName.getPackageName(), workspaceItem.user)
                    .setClassName(componentName.getClassName())
                    .build();
        }
        // 快捷方式
        if (workspaceItem.itemType == 6
                && workspaceItem instanceof ShortcutCompat) {
            ItemWrapper iw = ItemWrapper.fromLauncherItem(workspaceItem);
            // Shortcut ids use the activity class name instead of the package, and no class name
            // is set.
            return new AppTarget.Builder(new AppTargetId(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}) + iw.getActivityClassName()),
                    iw.componentName.getPackageName(), iw.userHandle)
                    .build();
        }

        if (workspaceItem.itemType == 2) {
            // Keyed by the numeric item id under the host app's own package; for example, id 42
            // gives the prefix followed by 42.
            return new AppTarget.Builder(new AppTargetId(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}) + workspaceItem.id),
                    context.getPackageName(), workspaceItem.user)
                    .build();
        }
        return null;
    }

    /**
     * For example, an item in container -100 on screen 1 is not hidden, but the same item on
     * screen 0 is.
     */
    public static boolean isHidden(LauncherItem lpi) {
        return lpi.container == -101 ||
                (lpi.container == -100 && lpi.screenId == 0);
    }

    public static AppTargetEvent toAppTargetEvent(AppTarget target, int action, LauncherItem item) {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale. The first argument is one
        // of two decoded labels, picked by whether the container is -101, followed by screen, cell
        // x and y, then span x and y.
        String location = String.format(Locale.ENGLISH,
                XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                item.container == -101 ?
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) :
                        XorCipher.decodeToString(new byte[]{},
                        new byte[]{}),
                item.screenId,
                item.cellX,
                item.cellY,
                item.spanX,
                item.spanY);

        return new AppTargetEvent.Builder(target, action)
                .setLaunchLocation(location)
                .build();
    }
}
