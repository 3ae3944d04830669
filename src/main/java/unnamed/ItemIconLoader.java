/*
 * Loads and caches icons and labels for launcher items such as apps, shortcuts and package-level
 * hosts, on top of BaseIconLoader's caches. Update methods resolve an item's component, shortcut
 * or package through resolveIcon or loadPackageIcon with a per-kind IconCache. applyCacheEntry
 * then copies title, label and icon into the item and swaps in the user's default icon when none
 * was found. createLoadTask runs that work on the worker looper's handler and returns the item on
 * the main executor, keeping the worker at foreground priority while tasks are pending. Cache
 * lookups run under this loader's monitor through its synchronized methods.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.launcher3.icons.LauncherActivityCachingLogic;
import com.android.launcher3.icons.a;
import com.android.launcher3.icons.b;
import com.android.launcher3.icons.f;
import com.android.launcher3.icons.g;
import com.android.launcher3.n;
import com.android.launcher3.util.InstantAppResolver;

import java.util.function.Predicate;
import java.util.function.Supplier;

public class ItemIconLoader extends BaseIconLoader {
    private static final String tag = XorCipher.decodeToString(
            new byte[]{},
            new byte[]{});

    /**
     * Default keep-current test for shortcuts: true when the item has an icon and either icon.d()
     * holds or the icon is not its user's fallback; a null icon gives false, so a fallback may
     * replace it.
     */
    private final Predicate<ShortcutBase> needsUpdate;
    /**
     * Counts load tasks from createLoadTask that have not ended yet; it decides the worker thread
     * priority.
     */
    private int pendingCount;

    private final IconCache<ComponentUserKey> itemCache;
    private final IconCache<LauncherActivityInfo> activityCache;
    private final IconCache<ShortcutInfo> shortcutIconLoader;
    private final LauncherApps launcherApps;
    private final UserCaches userSerialCache;
    private final InstantAppResolver instantAppResolver;

    private final f iconProvider;

    public interface ItemCallback {
        void onItemUpdated(ShortcutBase itemInfo);
    }

    /**
     * Helper class for loading shortcut or app icon
     */
    public ItemIconLoader(Context context, n config, String keyPrefix, f iconProvider) {
        // Cache work runs on the shared worker executor's looper.
        super(context, keyPrefix, AppExecutors.WORKER_EXECUTOR.getLooper(), config.j,
                config.i, true);
        needsUpdate = item -> {
            if (item.icon != null) return item.icon.d() || (!isFallback(item.icon, item.user));
            return false;
        };
        pendingCount = 0;
        itemCache = new ComponentUserKey.Cache<>(context, false);
        activityCache = LauncherActivityCachingLogic.newInstance(context);
        shortcutIconLoader = new ShortcutIconLoader();
        launcherApps = this.context.getSystemService(LauncherApps.class);
        userSerialCache = UserCaches.INSTANCE.get(this.context);
        instantAppResolver = InstantAppResolver.d(this.context);

        this.iconProvider = iconProvider;
    }

    /**
     * Gets the shortcut icon from the shortcut cache when CACHE_SHORTCUT_ICONS is on, or loads it
     * directly otherwise. It uses the user's default icon when icon.d() holds. If the result is
     * the fallback and keepCurrent accepts the item, the item keeps its current icon. With badged,
     * the icon is combined with the icon of the shortcut's activity or package.
     */
    private synchronized <T extends ShortcutBase> void applyShortcutIcon(T itemInfo,
            ShortcutInfo shortcutInfo, boolean badged, @NonNull Predicate<T> keepCurrent) {
        b icon;
        if (LauncherFeatureFlags.CACHE_SHORTCUT_ICONS.get()) {
            icon = resolveIcon(ItemWrapper.fromShortcutInfo(shortcutInfo).componentName,
                    shortcutInfo.getUserHandle(), () -> shortcutInfo, shortcutIconLoader,
                    false, false).icon;
        } else {
            icon = shortcutIconLoader.loadIcon(context, shortcutInfo);
        }
        if (icon.d()) {
            icon = getDefaultIcon(shortcutInfo.getUserHandle());
        }
        // a fallback icon does not replace the current one when the predicate says so
        if (isFallback(icon, shortcutInfo.getUserHandle()) && keepCurrent.test(itemInfo)) {
            return;
        }
        itemInfo.icon = icon;
        if (badged) {
            b badge = getShortcutIcon(shortcutInfo);
            // The try-with-resources closes the factory once the badged icon is built.
            try (g iconFactory = g.q0(context)) {
                itemInfo.icon = iconFactory.b(itemInfo.icon.a, badge);
            }
        }
    }

    public Drawable createActivityDrawable(LauncherActivityInfo info) {
        return iconProvider.h(info, iconDpi);
    }

    public void updateShortcut(ShortcutBase itemInfo, ShortcutInfo shortcutInfo) {
        applyShortcutIcon(itemInfo, shortcutInfo, true /* badged */, needsUpdate);
    }

    public <T extends ShortcutBase> void updateShortcutWith(T itemInfo,
                                                            ShortcutInfo shortcutInfo, @NonNull Predicate<T> needsUpdate) {
        applyShortcutIcon(itemInfo, shortcutInfo, true /* badged */, needsUpdate);
    }

    /**
     * The badge comes from the shortcut's target activity when it names one, resolved without
     * persisting; otherwise it comes from the package icon.
     */
    public b getShortcutIcon(ShortcutInfo shortcutInfo) {
        ComponentName cn = shortcutInfo.getActivity();
        if (cn != null) {
            AppEntry activityItem = new AppEntry();
            activityItem.user = shortcutInfo.getUserHandle();
            activityItem.component = cn;
            // Builds an intent aimed at the component so updateFromResolvedActivity can resolve it
            // through LauncherApps.
            activityItem.intent = new Intent(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}))
                    .addCategory(XorCipher.decodeToString(new byte[]{},
                    new byte[]{})).setComponent(cn);
            updateFromResolvedActivity(activityItem, false);
            return activityItem.icon;
        } else {
            ItemHost itemHost = new ItemHost(shortcutInfo.getPackage());
            updateFromPackage(itemHost, false);
            return itemHost.icon;
        }
    }

    public synchronized void updateFromActivity(ShortcutBase itemInfo,
            LauncherActivityInfo activityInfo, boolean persist) {
        updateFromSupplier(itemInfo, () -> activityInfo, false, persist);
    }

    /**
     * Resolves through the activity cache, passing shortcutOnly and persist through unchanged;
     * applyCacheEntry then overwrites title, label and icon.
     */
    public synchronized void updateFromSupplier(@NonNull ShortcutBase itemInfo,
                                                 @NonNull Supplier<LauncherActivityInfo> activityInfoSupplier, boolean shortcutOnly,
                                                 boolean persist) {
        IconLoadResult iconLoadResult = resolveIcon(itemInfo.getComponent(), itemInfo.user,
                activityInfoSupplier, activityCache, shortcutOnly, persist);
        applyCacheEntry(iconLoadResult, itemInfo);
    }

    public synchronized void updateFromResolvedActivity(ShortcutBase itemInfo, boolean persist) {
        // Without a component nothing can be resolved, so the item gets the user's default icon
        // and empty title and label.
        if (itemInfo.getComponent() == null) {
            itemInfo.icon = getDefaultIcon(itemInfo.user);
            itemInfo.title = "";
            itemInfo.label = "";
        } else {
            Intent intent = itemInfo.getIntent();
            // The LauncherApps lookup sits inside the supplier, so it runs only if and when
            // resolveIcon calls it.
            updateFromSupplier(itemInfo,
                    () -> launcherApps.resolveActivity(intent, itemInfo.user), true, persist);
        }
    }

    /**
     * Loads the package icon and label into the item
     */
    public synchronized void updateFromPackage(ItemHost itemInfo, boolean persist) {
        IconLoadResult iconLoadResult =
                loadPackageIcon(itemInfo.packageName, itemInfo.user, persist);
        applyCacheEntry(iconLoadResult, itemInfo);

        // Category 1 items get a fixed conversations title from resources in place of the package
        // label, and a label badged for the user.
        if (itemInfo.category == 1) {
            itemInfo.title = context.getString(R.string.widget_category_conversations);
            try {
                itemInfo.label = packageHelper.getUserBadgedLabel(itemInfo.title, itemInfo.user);
            } catch (NullPointerException ex) {
                // fall back to the plain title
                itemInfo.label = itemInfo.title;
            }
        }
    }

    /**
     * Label lookup only: resolves through itemCache with persist on and the key itself as the
     * supplier, and passes the title through toStringOrEmpty.
     */
    public synchronized String getComponentLabel(ComponentUserKey cuk) {
        IconLoadResult loadResult =
                resolveIcon(cuk.getComponent(), cuk.getUser(), () -> cuk, itemCache, false, true);
        return Handlers.toStringOrEmpty(loadResult.title);
    }

    public void updateShortcutWithoutDefault(ShortcutBase itemInfo,
                                             ShortcutInfo shortcutInfo) {
        applyShortcutIcon(itemInfo, shortcutInfo, false, needsUpdate);
    }

    /**
     * Overwrites all three fields; title goes through toStringOrEmpty but label is copied as is,
     * so label can end up null.
     */
    public void applyCacheEntry(IconLoadResult iconLoadResult, ShortcutBase itemInfo) {
        itemInfo.title = Handlers.toStringOrEmpty(iconLoadResult.title);
        itemInfo.label = iconLoadResult.label;
        // use the default icon
        itemInfo.icon = (iconLoadResult.icon == null)
                ? getDefaultIcon(itemInfo.user) : iconLoadResult.icon;
    }

    /**
     * Must be called on the main thread. The first pending task raises the worker to foreground
     * priority, and onPendingDone lowers it again. For example, two tasks give a count of 2 at
     * foreground; when both end the count is 0 and the worker is back at background.
     */
    public IconTask createLoadTask(ItemCallback callback, ShortcutBase shortcutBase) {
        ThreadCheck.assertMainThread();
        // raise the worker priority while loads are pending
        if (pendingCount <= 0) {
            AppExecutors.WORKER_EXECUTOR.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
        }
        pendingCount++;

        IconTask task = new IconTask<>(handler, () -> {
            // AppEntry and ShortcutCompat resolve through their intent, ItemHost through its
            // package; any other type is returned unchanged.
            if (shortcutBase instanceof AppEntry || (shortcutBase instanceof ShortcutCompat)) {
                updateFromResolvedActivity(shortcutBase, false);
            } else if (shortcutBase instanceof ItemHost) {
                updateFromPackage((ItemHost) shortcutBase, false);
            }
            return shortcutBase;
        }, MainThread.mainExecutor, callback::onItemUpdated, this::onPendingDone);
        Handlers.post(handler, task);
        return task;
    }

    /**
     * End callback of each IconTask; returns the worker to background priority once the count
     * reaches zero or below.
     */
    private void onPendingDone() {
        pendingCount--;
        if (pendingCount <= 0) {
            AppExecutors.WORKER_EXECUTOR.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    /**
     * After beginPackageUpdate, adds every launcher activity of the package for that user to the
     * activity cache without persisting. If the package lookup throws, the error is logged and no
     * activity is added.
     */
    public synchronized void updatePackage(String packageName, UserHandle user) {
        beginPackageUpdate(packageName, user);
        try {
            PackageInfo packageInfo = packageHelper.getPackageInfo(packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
            long userSerial = userSerialCache.getSerialNumber(user);
            for (LauncherActivityInfo info :
                    launcherApps.getActivityList(packageName, user)) {
                addActivity(info, activityCache, packageInfo, userSerial, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}),
                    XorCipher.decodeToString(new byte[]{},
                    new byte[]{}), e);
        }
    }

    /**
     * Clears only the in-memory icon pool.
     */
    public void flush() {
        iconPool.clear();
    }

    public void updateFromSession(SessionHolder sessionHolder, PackageInstaller.SessionInfo sessionInfo) {
        updateSessionIcon(
                sessionHolder.packageName, sessionHolder.user, sessionInfo.getAppIcon(),
                sessionInfo.getAppLabel());
    }

    /**
     * The supplier yields null, so no activity info is supplied. The entry is applied only when it
     * holds a non-fallback icon; otherwise the item keeps its current values.
     */
    public synchronized void refreshItem(AppEntry activityItem) {
        IconLoadResult iconLoadResult = resolveIcon(activityItem.component, activityItem.user,
                () -> null, activityCache, false, activityItem.shouldUseCache());
        if (iconLoadResult.icon != null && !isFallback(iconLoadResult.icon, activityItem.user)) {
            applyCacheEntry(iconLoadResult, activityItem);
        }
    }

    @Override
    public a getIconPool() {
        return g.q0(context);
    }

    /**
     * The cache key joins the keyPrefix given at construction with the package name through
     * iconProvider.k.
     */
    @Override
    public String getIconKey(String packageName) {
        return iconProvider.k(keyPrefix, packageName);
    }

    @Override
    public long getUserSerial(UserHandle user) {
        return userSerialCache.getSerialNumber(user);
    }

    @Override
    public boolean isInstantApp(ApplicationInfo info) {
        return instantAppResolver.c(info);
    }
}
