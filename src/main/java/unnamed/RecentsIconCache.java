/*
 * Loads an icon for each recent task, and a label when accessibility is on, on the executor.
 * Results are cached per task key in a size-bounded TaskKeyLruCache, and per-user fallback icons
 * in a SparseArray. loadEntryAsync runs loadEntry in the background, writes the result into the
 * Task, then calls the callback. loadEntry tries the task description's bitmap first, then the
 * activity icon, then the user icon. A change carrying bit 8 drops the icon factory and all cached
 * entries. Single entries can be removed by key, or by package and user.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityManager;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Loads the icon and label of recent tasks and keeps them in a Least Recently Used cache.
 */
public class RecentsIconCache implements com.android.launcher3.util.a.a_2 {

    private final Context context;
    private final Executor executor;

    private final AccessibilityManager accessibilityManager;
    private final com.android.launcher3.icons.f iconProvider;

    // Icon for unknown apps
    private final SparseArray<com.android.launcher3.icons.b> iconCache = new SparseArray<>();
    /**
     * Built lazily by getIconFactory; resetCache sets it to null so the next icon builds a new
     * one.
     */
    private com.android.launcher3.icons.a iconFactory;

    private final TaskKeyLruCache<IconEntry> entryCache;

    public RecentsIconCache(Context context, Executor executor, com.android.launcher3.icons.f iconProvider) {
        this.context = context;
        this.executor = executor;
        accessibilityManager = context.getSystemService(AccessibilityManager.class);
        this.iconProvider = iconProvider;
        // The cache capacity comes from an integer resource.
        int entryCacheSize = context.getResources().getInteger(IntegerResources.recentsIconCacheSize);
        entryCache = new TaskKeyLruCache<>(entryCacheSize);

        com.android.launcher3.util.a.h0.c(context).e(this);
	}

    private String getTaskLabel(ActivityInfo info, int userId, ActivityManager.TaskDescription td) {
        PackageManager pm = context.getPackageManager();
        // Prefers the task description's label and falls back to the activity's label when that is
        // null or empty.
        String activityLabel = td == null ? null : Handlers.copyStringSet(td.getLabel());
        if (TextUtils.isEmpty(activityLabel)) {
            activityLabel = Handlers.copyStringSet(info.loadLabel(pm));
        }
        String appLabel = Handlers.copyStringSet(info.applicationInfo.loadLabel(pm));
        String badgedAppLabel = appLabel;
        // Labels for a user other than the current one get the platform's user badge.
        if (userId != UserHandle.myUserId()) {
            badgedAppLabel = pm.getUserBadgedLabel(appLabel, UserHandle.of(userId)).toString();
        }
        // Example: app "Mail" with activity label "Compose" gives "Mail Compose"; if the activity
        // label equals the app label, only the (badged) app label is returned.
        return appLabel.equals(activityLabel) ? badgedAppLabel : badgedAppLabel + " " + activityLabel;
    }

    private com.android.launcher3.icons.b createIcon(
            Drawable icon, int userId, int primaryColor, boolean instantApp) {
        try (com.android.launcher3.icons.a li = getIconFactory()) {
            li.M();
            li.o0(primaryColor);
            return li.j(icon, UserHandle.of(userId), 26, instantApp);
        }
    }

    private IconEntry loadEntry(Task toLoad) {
        // A cached entry is returned as is, with no reload.
        IconEntry entry = entryCache.get(toLoad.key);
        if (entry != null) {
            return entry;
        }

        IconEntry iconEntry = new IconEntry();
        ActivityManager.TaskDescription taskDesc = toLoad.taskDescription;
        Task.TaskKey key = toLoad.key;

        ActivityInfo info = null;
        Bitmap taskThumbnail = TaskDescriptionCompat.getIcon(taskDesc, key.userId);
        // The task's own bitmap is used only when TaskIconPolicy allows it. Otherwise the activity
        // icon is used, or the per-user fallback when the activity is not found.
        if (taskThumbnail != null && TaskIconPolicy.shouldUseTaskIcon(toLoad)) {
            Drawable thumbnailDrawable = new BitmapDrawable(context.getResources(), taskThumbnail);

            iconEntry.icon = createIcon(thumbnailDrawable, key.userId,
                    taskDesc.getPrimaryColor(), false).e(context);
        } else {
            // Load the app icon.
            info = PackageManagerWrapper.getInstance().getActivityInfo(key.getComponent(), key.userId);

            if (info != null) {
                iconEntry.icon = createIcon(iconProvider.f(info), key.userId, taskDesc.getPrimaryColor(),
                        info.applicationInfo.isInstantApp()).e(context);
            } else {
                iconEntry.icon = loadUserIcon(key.userId);
            }
        }

        // Labels load only while accessibility is enabled. Entries cached while it was off keep
        // the empty default label until evicted.
        if (accessibilityManager.isEnabled()) {
            // Load the content description
            if (info == null) {
                // Reuses the activity info from the icon step when it was already looked up.
                info = PackageManagerWrapper.getInstance().getActivityInfo(key.getComponent(), key.userId);
            }

            if (info != null) {
                iconEntry.label = getTaskLabel(info, toLoad.key.userId, toLoad.taskDescription);
            }
        }

        entryCache.put(toLoad.key, iconEntry);
        return iconEntry;
    }

    private Drawable loadUserIcon(int userId) {
        // Guards the per-user cache against concurrent loads from the executor.
        synchronized (iconCache) {
            com.android.launcher3.icons.b entry = iconCache.get(userId);
            if (entry == null) {
                try (com.android.launcher3.icons.a li = getIconFactory()) {
                    entry = li.m0(UserHandle.of(userId));
                }
                // Each user's fallback icon is built once; resetCache does not clear this array.
                iconCache.put(userId, entry);
            }
            return entry.e(context);
        }
    }

    private com.android.launcher3.icons.a getIconFactory() {
        // Created on first use without locking; cleared again only by resetCache.
        if (iconFactory == null) {
            iconFactory = new com.android.launcher3.icons.a(
                    context,
					com.android.launcher3.util.a.h0.c(context).g().e,
                    context.getResources().getDimensionPixelSize(DimenIds2.taskbar_icon_size));
        }
        return iconFactory;
    }

    /**
     * Drops the factory and evicts every cached task entry, so later loads rebuild both.
     */
    private void resetCache() {
        iconFactory = null;
        entryCache.evictAll();
    }

    public void clearCacheAsync() {
        // Runs on the same executor that loadEntry uses.
        executor.execute(this::resetCache);
    }

    @Override
    public void i(Context context, com.android.launcher3.util.a.b source, int changeFlags) {
        // Only changes with bit 8 set trigger a reset.
        if ((changeFlags & 8) != 0) {
            clearCacheAsync();
        }
    }

    /**
     * Removes the entries of the given package and user from the cache.
     */
    public void removeEntriesForPackage(String packageName, UserHandle user) {
        // An entry is dropped only when both the package name and the user id match; this runs on
        // the executor.
        executor.execute(() -> entryCache.removeAll(
                key -> packageName.equals(key.getPackageName()) && user.getIdentifier() == key.userId));
    }

    /**
     * Removes a cache entry matching the specified key.
     */
    public void removeEntry(Task.TaskKey key) {
        // Unlike the other removals, this runs on the calling thread.
        entryCache.remove(key);
    }

    /**
     * Asynchronously fetches the icon and label of the task, then passes the task to the callback.
     */
    public CancellableTask loadEntryAsync(
            Task toLoad, Consumer<Task> callback) {
        // Must be called on the main thread.
        ThreadCheck.assertMainThread();

        // A task that already has an icon goes to the callback at once and null is returned, so
        // callers must accept a null task.
        if (toLoad.icon != null) {
            // Nothing to load
            callback.accept(toLoad);
            return null;
        }

        // getResultOnBg does the loading; handleResult copies the icon and label into the Task,
        // then notifies the callback.
        CancellableTask<IconEntry> task = new CancellableTask<IconEntry>() {
            @Override
            public IconEntry getResultOnBg() {
                return loadEntry(toLoad);
            }

            @Override
            public void handleResult(final IconEntry result) {
                toLoad.icon = result.icon;
                toLoad.label = result.label;
                callback.accept(toLoad);
            }
        };

        executor.execute(task);
        return task;
    }

    /**
     * Only this class creates entries. label stays empty when accessibility is off or no activity
     * info is found.
     */
    public static class IconEntry {
        public Drawable icon;
        public String label = "";

        private IconEntry() {}
    }
}
