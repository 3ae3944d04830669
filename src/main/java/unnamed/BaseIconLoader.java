package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The launcher's icon and label cache (Launcher3's BaseIconCache under the project name): entries by component and
 * user, loaded on first use through the item kind's caching logic and kept in memory; a package's own entry holds
 * its app icon and label.
 */
public abstract class BaseIconLoader {
    protected final Context context;
    protected final String keyPrefix;
    protected final int iconDpi;
    protected final int iconPixelSize;
    protected final Handler handler;
    protected final PackageManager packageHelper;
    protected final Map<ComponentKey, IconLoadResult> iconPool = new HashMap<>();
    private final Map<UserHandle, com.android.launcher3.icons.b> defaultIcons = new HashMap<>();

    protected BaseIconLoader(Context context, String keyPrefix, Looper looper, int iconDpi, int iconPixelSize,
                             boolean inMemoryCache) {
        this.context = context;
        this.keyPrefix = keyPrefix;
        this.iconDpi = iconDpi;
        this.iconPixelSize = iconPixelSize;
        this.handler = new Handler(looper);
        this.packageHelper = context.getPackageManager();
    }

    public abstract com.android.launcher3.icons.a getIconPool();

    public abstract String getIconKey(String packageName);

    public abstract long getUserSerial(UserHandle user);

    public abstract boolean isInstantApp(ApplicationInfo info);

    /** The user's default app icon, made once. */
    public synchronized com.android.launcher3.icons.b getDefaultIcon(UserHandle user) {
        com.android.launcher3.icons.b icon = defaultIcons.get(user);
        if (icon == null) {
            try (com.android.launcher3.icons.a factory = getIconPool()) {
                icon = factory.m0(user);
            }
            defaultIcons.put(user, icon);
        }
        return icon;
    }

    /** Whether the icon is the user's default one. */
    public boolean isFallback(com.android.launcher3.icons.b icon, UserHandle user) {
        return icon == getDefaultIcon(user);
    }

    /** The entry of a component: the cached one, else loaded from the item the supplier gives; an item that can't
     *  be found takes its package's icon and label when usePackageIcon is set, else the default icon. */
    protected synchronized <T> IconLoadResult resolveIcon(ComponentName component, UserHandle user,
            Supplier<T> infoSupplier, IconCache<T> cachingLogic, boolean usePackageIcon, boolean useLowResIcon) {
        ComponentKey key = new ComponentKey(component, user);
        IconLoadResult entry = iconPool.get(key);
        if (entry != null && entry.icon != null) {
            return entry;
        }
        entry = new IconLoadResult();
        T info = infoSupplier.get();
        if (info != null) {
            entry.icon = cachingLogic.loadIcon(context, info);
            entry.title = cachingLogic.getLabel(info);
            entry.label = packageHelper.getUserBadgedLabel(entry.title, user);
        } else if (usePackageIcon) {
            IconLoadResult packageEntry = loadPackageIcon(component.getPackageName(), user, false);
            entry.icon = packageEntry.icon;
            entry.title = packageEntry.title;
            entry.label = packageEntry.label;
        }
        if (entry.icon == null) {
            entry.icon = getDefaultIcon(user);
        }
        iconPool.put(key, entry);
        return entry;
    }

    /** The entry of a package: its app's icon (badged for the user, and as an instant app) and label. */
    protected synchronized IconLoadResult loadPackageIcon(String packageName, UserHandle user, boolean useLowResIcon) {
        ComponentKey key = packageKey(packageName, user);
        IconLoadResult entry = iconPool.get(key);
        if (entry != null) {
            return entry;
        }
        entry = new IconLoadResult();
        try {
            ApplicationInfo appInfo = packageHelper.getApplicationInfo(packageName, 0);
            try (com.android.launcher3.icons.a factory = getIconPool()) {
                entry.icon = factory.j(appInfo.loadIcon(packageHelper), user, appInfo.targetSdkVersion,
                        isInstantApp(appInfo));
            }
            entry.title = appInfo.loadLabel(packageHelper);
            entry.label = packageHelper.getUserBadgedLabel(entry.title, user);
        } catch (PackageManager.NameNotFoundException e) {
            entry.icon = getDefaultIcon(user);
        }
        iconPool.put(key, entry);
        return entry;
    }

    /** Drops the package's entries before its apps are loaded again (removeIconsForPkg). */
    protected synchronized void beginPackageUpdate(String packageName, UserHandle user) {
        iconPool.keySet().removeIf(key -> key.componentName.getPackageName().equals(packageName)
                && key.userHandle.equals(user));
    }

    /** Loads an activity's entry into the cache (addIconToDBAndMemCache); an entry already there is kept unless
     *  replaceExisting. */
    protected synchronized void addActivity(LauncherActivityInfo info, IconCache<LauncherActivityInfo> cachingLogic,
                                            PackageInfo packageInfo, long userSerial, boolean replaceExisting) {
        ComponentKey key = new ComponentKey(cachingLogic.getComponent(info), cachingLogic.getUser(info));
        if (!replaceExisting && iconPool.containsKey(key)) {
            return;
        }
        IconLoadResult entry = new IconLoadResult();
        entry.icon = cachingLogic.loadIcon(context, info);
        entry.title = cachingLogic.getLabel(info);
        entry.label = packageHelper.getUserBadgedLabel(entry.title, key.userHandle);
        iconPool.put(key, entry);
    }

    /** Keeps the icon and label an installing package's session gives as its package's entry
     *  (cachePackageInstallInfo). */
    protected synchronized void updateSessionIcon(String packageName, UserHandle user, Bitmap icon,
                                                  CharSequence label) {
        IconLoadResult entry = new IconLoadResult();
        if (icon != null) {
            try (com.android.launcher3.icons.a factory = getIconPool()) {
                entry.icon = factory.j(new BitmapDrawable(context.getResources(), icon), user, 0, false);
            }
        }
        if (label != null) {
            entry.title = label;
            entry.label = packageHelper.getUserBadgedLabel(label, user);
        }
        iconPool.put(packageKey(packageName, user), entry);
    }

    private static ComponentKey packageKey(String packageName, UserHandle user) {
        return new ComponentKey(new ComponentName(packageName, packageName + "."), user);
    }
}
