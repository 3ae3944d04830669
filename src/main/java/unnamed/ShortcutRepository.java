/*
 * Collects requests to pin an app, shortcut or widget, saves them through a PersistedItems store,
 * and delivers them in one batch once no hold flags are set. The add methods wrap their input in a
 * PinItemRequest and call enqueueItem. enqueueItem posts logging and addItem to the worker
 * executor, then asks scheduleUpdate to post commitPending. ensureLoaded loads the items list
 * lazily and rebuilds saved entries through createItem. commitPending converts every queued
 * request with toLauncherItem, passes the list on through the object returned by o.p1.a(), then
 * empties the list and deletes the backing file.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.android.launcher3.n;
import com.android.launcher3.o;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShortcutRepository {

    /**
     * The constructor is private, so instances come through this holder, which is given
     * ShortcutRepository::new.
     */
    public static com.android.launcher3.util.c<ShortcutRepository> instanceHolder = new com.android.launcher3.util.c<>(ShortcutRepository::new);

    private static final String DECODED_TEXT = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    private static final String DECODED_LABEL = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    private static final String DECODED_VALUE = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    private final Context context;

    private final PersistedItems<PinItemRequest> store = new PersistedItems<>(XorCipher.decodeToString(new byte[]{}, new byte[]{}));

    /**
     * Bitmask of holds; while any bit is set, scheduleUpdate posts no commit.
     */
    private int flags = 0;
    /**
     * Null until ensureLoaded runs. Every method that reads or changes it calls ensureLoaded
     * first, and ensureLoaded asserts a worker thread.
     */
    private List<PinItemRequest> items;

    private ShortcutRepository(Context context) {
        this.context = context;
    }

    /**
     * The matching constructor sets itemType: 0 for a package, 4 for a widget and 6 for a
     * shortcut. createItem rebuilds a request from just that type, the user and the intent.
     */
    public static class PinItemRequest extends LauncherItem {

        @Nullable
        AppWidgetProviderInfo appWidgetInfo;

        @Nullable
        ShortcutInfo shortcutInfo;
        final Intent intent;

        public PinItemRequest(String packageName, UserHandle user) {
            super();
            this.itemType = 0;
            this.intent = new Intent().setPackage(packageName);
            this.user = user;
        }

        public PinItemRequest(ShortcutInfo shortcutInfo) {
            super();
            this.itemType = 6;
            this.intent = ItemWrapper.createIntent(shortcutInfo);
            this.user = shortcutInfo.getUserHandle();
            this.shortcutInfo = shortcutInfo;
        }

        /**
         * The widget id travels as an int extra on the intent, which is where createItem and
         * toLauncherItem read it back.
         */
        public PinItemRequest(AppWidgetProviderInfo appWidgetInfo, int widgetId) {
            super();
            this.itemType = 4;
            this.intent = new Intent()
                    .setComponent(appWidgetInfo.provider).putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), widgetId);
            this.user = appWidgetInfo.getProfile();
            this.appWidgetInfo = appWidgetInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PinItemRequest)) {
                return false;
            }
            PinItemRequest other = (PinItemRequest) o;
            // Two requests match on user, type and full intent URI, plus shortcut id and package
            // or widget provider when present; addItem relies on this to skip duplicates.
            return this.user.equals(other.user) && this.itemType == other.itemType &&
                    this.intent.toUri(0).equals(other.intent.toUri(0)) &&
                    (this.shortcutInfo == null ? other.shortcutInfo == null :
                            other.shortcutInfo != null && this.shortcutInfo.getId().equals(other.shortcutInfo.getId())
                                    && this.shortcutInfo.getPackage().equals(other.shortcutInfo.getPackage())) &&

                    (this.appWidgetInfo == null ? other.appWidgetInfo == null :
                            other.appWidgetInfo != null && this.appWidgetInfo.provider.equals(other.appWidgetInfo.provider));
        }

        @Override
        public Intent getIntent() {
            return intent;
        }

        /**
         * Builds the item to place and pairs it with the shortcut or widget info it came from. The
         * package case pairs with null, and unknown types return null.
         */
        public Pair<LauncherItem, Object> toLauncherItem(Context context) {
            switch (itemType) {
                case 0:
                    String packageName = intent.getPackage();
                    LauncherActivityInfo activity;
                    List<LauncherActivityInfo> activityList = context.getSystemService(LauncherApps.class)
                            .getActivityList(packageName, user);
                    ShortcutCompat info1 = new ShortcutCompat();
                    info1.user = user;
                    info1.itemType = 0;
                    // With no launchable activity for the package and user, the intent uses a
                    // component with an empty class name and flag bit 2 is set; the supplier below
                    // then yields null.
                    boolean hasNoAccess = activityList.isEmpty();
                    if (!hasNoAccess) {
                        activity = activityList.get(0);
                        info1.intent = IntentFactory.getActivityIntent(activity);
                    } else {
                        info1.intent = IntentFactory.getComponentIntent(new ComponentName(packageName, ""))
                                .setPackage(packageName);
                        info1.flags |= 2;
                        activity = null;
                    }
                    com.android.launcher3.s.m(context).k().R(info1, () -> activity, hasNoAccess, false);
                    return Pair.create(info1, null);
                case 4:
                    WidgetProviderInfo widgetInfo = WidgetProviderInfo.fromProviderInfo(context, appWidgetInfo);
                    WidgetItemInfo widgetItemInfo = new WidgetItemInfo(intent.getIntExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0),
                            widgetInfo.provider);
                    n profile = com.android.launcher3.s.j(context);
                    widgetItemInfo.minSpanX = widgetInfo.minSpanX;
                    widgetItemInfo.minSpanY = widgetInfo.minSpanY;
                    // Spans are capped by two values from the n object for this context, so a
                    // provider span of 5 against a cap of 4 gives 4; minimum spans are copied
                    // unchanged.
                    widgetItemInfo.spanX = Math.min(widgetInfo.spanX, profile.c);
                    widgetItemInfo.spanY = Math.min(widgetInfo.spanY, profile.b_5);
                    widgetItemInfo.user = user;
                    return Pair.create(widgetItemInfo, appWidgetInfo);
                case 6:
                    info1 = new ShortcutCompat(shortcutInfo, context);
                    com.android.launcher3.s.m(context).k().M(info1, shortcutInfo);
                    return Pair.create(info1, shortcutInfo);
                default:
                    return null;
            }
        }
    }

    private void addItem(PinItemRequest request) {
        ensureLoaded();
        // Duplicates, as defined by equals, are ignored, and the store is written only when the
        // list changes.
        if (!items.contains(request)) {
            items.add(request);
            store.save(context, items);
        }
    }

    private @Nullable PinItemRequest createItem(int type, UserHandle user, Intent infoIntent) {
        switch (type) {
            case 0:
                return new PinItemRequest(infoIntent.getPackage(), user);
            case 4:
                int id = infoIntent.getIntExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0);
                AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(id);
                // A saved widget is dropped if its id no longer resolves, or if it now belongs to
                // another provider or profile.
                if ((info == null) || (!info.provider.equals(infoIntent.getComponent()))
                        || !info.getProfile().equals(user)) {
                    return null;
                } else {
                    return new PinItemRequest(info, id);
                }
            case 6:
                ItemWrapper wrapper = ItemWrapper.fromIntent(infoIntent, user);
                // Only the first query result is used; an empty result means the shortcut is not
                // restored.
                List preloadedItems = wrapper.toLauncherItem(context).query(11);
                if (preloadedItems.isEmpty()) return null;
                return new PinItemRequest((ShortcutInfo) preloadedItems.get(0));
            default:
                Log.e(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                return null;
        }
    }

    private void ensureLoaded() {
        // Guards the unsynchronized items list; callers must already be on the worker thread.
        ThreadCheck.assertWorkerThread();
        if (items == null) {
            items = store.load(context, this::createItem);
        }
    }

    private void scheduleUpdate() {
        // Example: addFlags(1) then addFlags(2) leaves 3. removeFlags(1) leaves 2 and still posts
        // nothing; removeFlags(2) reaches 0 and posts a commit.
        if (flags != 0) return;
        AppExecutors.WORKER_EXECUTOR.execute(() -> commitPending());
    }

    private void commitPending() {
        o launcher = (o) o.p1.a();
        // Without that object nothing is committed, and queued items stay saved for a later
        // attempt.
        if (launcher == null) return;
        ensureLoaded();
        if (!items.isEmpty()) {
            List requestList = items.stream()
                    .map(request -> request.toLauncherItem(context)).collect(Collectors.toList());

            if (!requestList.isEmpty()) {
                launcher.i2().m(requestList);
            }
            // Clearing the list and deleting the file together keep a delivered batch from being
            // loaded again.
            items.clear();
            store.getFile(context).delete();
        }
    }

    private static String getIntentPackage(Intent intent) {
        // Widget intents carry a component and package requests carry a package, so both resolve
        // to a package name.
        return intent.getComponent() == null ? intent.getPackage() : intent.getComponent().getPackageName();
    }

    private void enqueueItem(PinItemRequest request) {
        // Created on the calling thread so that the log on the worker side records the caller's
        // stack.
        Exception exception = new Exception();
        AppExecutors.WORKER_EXECUTOR.execute(() -> {
            Pair<LauncherItem, Object> info = request.toLauncherItem(context);
            if (info == null) {
                Logger2.error(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}), exception);
            } else {
                Logger2.error(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + info.first, exception);
            }
            addItem(request);
        });
        // Posted after the add task, so the commit sees the new item if WORKER_EXECUTOR runs tasks
        // in order.
        scheduleUpdate();
    }

    public Stream<ItemWrapper> streamIntents(UserHandle user) {
        ensureLoaded();
        // Keeps only shortcut requests for the given user and rebuilds each as an ItemWrapper from
        // its saved intent.
        return items.stream().filter((ShortcutRepository.PinItemRequest request) ->
                request.itemType == 6 && user.equals(request.user))
                .map((ShortcutRepository.PinItemRequest request) -> ItemWrapper.fromIntent(request.intent, user));
    }

    public void addFlags(int mask) {
        flags |= mask;
    }

    public void addWidget(AppWidgetProviderInfo info, int widgetId) {
        enqueueItem(new PinItemRequest(info, widgetId));
    }

    public void addShortcut(ShortcutInfo info) {
        enqueueItem(new PinItemRequest(info));
    }

    public void addPackage(String packageName, UserHandle user) {
        enqueueItem(new PinItemRequest(packageName, user));
    }

    public void removePackages(HashSet<String> packages, UserHandle user) {
        // An empty set returns before loading, and the store is rewritten only if removeIf removed
        // something.
        if (packages.isEmpty()) return;
        ensureLoaded();
        if (items.removeIf((ShortcutRepository.PinItemRequest request) ->
                request.user.equals(user) && packages.contains(getIntentPackage(request.intent)))) {
            store.save(context, items);
        }
    }

    public void removeFlags(int mask) {
        // Clearing bits can release the hold, so a commit is tried right away.
        flags &= ~mask;
        scheduleUpdate();
    }

}
