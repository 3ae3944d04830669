/*
 * Hosts launcher app widgets on top of AppWidgetHost. It keeps its own map of created host views
 * by widget id, plus a one-shot cache of pre-inflated views that onCreateView consumes. A bitmask
 * in state drives listening: setAttachedState, setResumedState and setVisibleState toggle bits
 * through updateFlags, which starts or stops listening. While not listening, createWidgetView
 * hands out views of type d, and startListening later calls L() on those. When the configuration
 * activity cannot start, the user sees a toast and a cancelled result is posted instead.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public class LauncherWidgetHost extends AppWidgetHost {
    private static final String logTag;
    private final ArrayList<Listener> listeners;
    private final Context context;
    private IntConsumer onRemovedListener;
    /**
     * Host views keyed by widget id, filled by onCreateView and by the not-listening branch of
     * createWidgetView, and pruned by deleteAppWidgetId and clearViews.
     */
    private final SparseArray<com.android.launcher3.widget.e> views;
    /**
     * Views supplied through cacheView; onCreateView takes each one at most once and then removes
     * it.
     */
    private final SparseArray<com.android.launcher3.widget.g> preInflatedViews;
    /**
     * Bitmask: 0x1 listening, 0x2 attached, 0x4 resumed, 0x8 visible.
     */
    private int state;

    static {
        logTag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    public LauncherWidgetHost(final Context context) {
        this(context, null);
    }

    public LauncherWidgetHost(final Context context, final IntConsumer onRemovedListener) {
        // 1024 is passed to AppWidgetHost as the host id.
        super(context, 1024);
        // Starts with only the attached bit set, so listening begins once resumed and visible are
        // also set.
        state = 2;
        listeners = new ArrayList<>();
        views = new SparseArray<>();
        preInflatedViews = new SparseArray<>();
        this.context = context;
        this.onRemovedListener = onRemovedListener;
    }

    /**
     * Returns null when no view is recorded for the id or its tag is not a LauncherItem; otherwise
     * builds the bundle from the launcher and adds an int 0 entry.
     */
    @Nullable
    private Bundle getOptionsBundle(final com.android.launcher3.d launcher, final int appWidgetId) {
        final com.android.launcher3.widget.e view = this.views.get(appWidgetId);
        if (view == null) {
            return null;
        }
        final Object tag = view.getTag();
        if (!(tag instanceof LauncherItem)) {
            return null;
        }
        final Bundle bundle = launcher.z0(view, (LauncherItem) tag).a();
        bundle.putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0);
        return bundle;
    }

    /**
     * Posts result code 0, which is Activity.RESULT_CANCELED, with null data through a Handler on
     * the calling thread's looper, so the caller's onActivityResult runs after the current call
     * returns.
     */
    private void postActivityResult(final com.android.launcher3.c activity, final int requestCode) {
        new Handler().post(() -> activity.onActivityResult(requestCode, 0, null));
    }

    /**
     * Example: from state 0x2, resumed gives 0x6 and visible then gives 0xE, which starts
     * listening (0xF); clearing resumed gives 0xB, which stops listening (0xA).
     */
    private void updateFlags(final int flag, final boolean enabled) {
        this.state = enabled ? (flag | this.state) : (~flag & this.state);
        final boolean listening = this.isListening();
        if (!listening && (this.state & 0xE) == 0xE) {
            this.startListening();
        } else if (listening && (this.state & 0x4) == 0x0) {
            this.stopListening();
        }
    }

    @Override
    public int allocateAppWidgetId() {
        return super.allocateAppWidgetId();
    }

    public void cacheView(final int appWidgetId, final com.android.launcher3.widget.g view) {
        this.preInflatedViews.put(appWidgetId, view);
    }

    public void addListener(final Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void clearViews() {
        super.clearViews();
        this.views.clear();
    }

    public AppWidgetHostView createWidgetView(final Context context, final int appWidgetId, final WidgetProviderInfo info) {
        // Custom widgets get a view bound with id 0 and are not stored in views, so
        // deleteAppWidgetId and startListening never see them.
        if (info.isCustomWidget()) {
            final com.android.launcher3.widget.e view = new com.android.launcher3.widget.e(context);
            view.setAppWidget(0, info);
            WidgetItemRegistry.SINGLETON.c(context).onWidgetBound(view);
            return view;
        }
        // While not listening, a type-d view is recorded so that startListening can call L() on it
        // later.
        if ((this.state & 0x1) == 0x0) {
            final com.android.launcher3.widget.d appWidgetHostView = new com.android.launcher3.widget.d(context);
            appWidgetHostView.setAppWidget(appWidgetId, info);
            this.views.put(appWidgetId, appWidgetHostView);
            return appWidgetHostView;
        }
        try {
            return super.createView(context, appWidgetId, info);
        } catch (Exception ex) {
            // Recoverable failures fall back to the recorded view, or to a fresh one from
            // onCreateView, which also records it; any other exception is rethrown wrapped.
            if (Handlers.isRecoverable(ex)) {
                final com.android.launcher3.widget.e cached = this.views.get(appWidgetId);
                com.android.launcher3.widget.e view;
                if (cached == null) {
                    view = this.onCreateView(this.context, appWidgetId, info);
                } else {
                    view = cached;
                }
                view.setAppWidget(appWidgetId, info);
                view.Q();
                return view;
            }
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void deleteAppWidgetId(final int appWidgetId) {
        super.deleteAppWidgetId(appWidgetId);
        this.views.remove(appWidgetId);
    }

    public boolean isListening() {
        return (this.state & 0x1) != 0x0;
    }

    @Override
    public com.android.launcher3.widget.e onCreateView(final Context context, final int appWidgetId, final AppWidgetProviderInfo appWidgetProviderInfo) {
        com.android.launcher3.widget.e value;
        // A pre-inflated view is used once and removed, so a later call for the same id inflates a
        // new view.
        if (this.preInflatedViews.get(appWidgetId) != null) {
            value = this.preInflatedViews.get(appWidgetId);
            this.preInflatedViews.remove(appWidgetId);
        } else {
            value = new com.android.launcher3.widget.e(context);
        }
        this.views.put(appWidgetId, value);
        return value;
    }

    public void removeListener(final Listener listener) {
        this.listeners.remove(listener);
    }

    public void setVisibleState(final boolean enabled) {
        this.updateFlags(8, enabled);
    }

    public void setResumedState(final boolean enabled) {
        this.updateFlags(4, enabled);
    }

    public void setAttachedState(final boolean enabled) {
        this.updateFlags(2, enabled);
    }

    public void startConfigureActivity(final com.android.launcher3.c activity, final int appWidgetId, final AppWidgetProviderInfo appWidgetProviderInfo, final int requestCode) {
        // Sends an intent whose extras carry the widget id, the provider component and the
        // provider's profile.
        activity.startActivityForResult(new Intent(XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                .putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), appWidgetId)
                .putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), appWidgetProviderInfo.provider)
                .putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), appWidgetProviderInfo.getProfile()), requestCode);
    }

    public void configureWidget(final com.android.launcher3.d launcher, final int appWidgetId, final int requestCode) {
        try {
            EventTracker.track(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            // Passes intent flags 0; the options bundle is null when no LauncherItem-tagged view
            // exists for the id.
            this.startAppWidgetConfigureActivityForResult(launcher, appWidgetId, 0, requestCode, this.getOptionsBundle(launcher, appWidgetId));
        } catch (ActivityNotFoundException | SecurityException ex) {
            // Duration 0 is Toast.LENGTH_SHORT; the posted cancelled result lets the caller's
            // result handling run even though no activity started.
            Toast.makeText(launcher, StringResources.activity_not_found, 0).show();
            this.postActivityResult(launcher, requestCode);
        }
    }

    @Override
    public void onAppWidgetRemoved(final int appWidgetId) {
        // Removals are ignored when no listener was given to the constructor.
        final IntConsumer onRemovedListener = this.onRemovedListener;
        if (onRemovedListener == null) {
            return;
        }
        onRemovedListener.accept(appWidgetId);
    }

    @Override
    public void onProviderChanged(final int appWidgetId, final AppWidgetProviderInfo appWidgetProviderInfo) {
        // Wraps the framework info so super receives a WidgetProviderInfo, then binds that
        // object's preview.
        final WidgetProviderInfo providerInfo = WidgetProviderInfo.fromProviderInfo(this.context, appWidgetProviderInfo);
        super.onProviderChanged(appWidgetId, providerInfo);
        providerInfo.bindPreview(this.context, com.android.launcher3.s.j(this.context));
    }

    @Override
    public void onProvidersChanged() {
        if (!this.listeners.isEmpty()) {
            // Iterates over a copy, so a listener may add or remove listeners inside onChanged
            // without a ConcurrentModificationException.
            new ArrayList<>(this.listeners).forEach(Listener::onChanged);
        }
    }

    @Override
    public void startListening() {
        // The bit is set before calling super, so isListening stays true even when super throws a
        // recoverable exception, which is then swallowed.
        this.state |= 0x1;
        try {
            super.startListening();
        } catch (Exception ex) {
            if (!Handlers.isRecoverable(ex)) {
                throw new RuntimeException(ex);
            }
        }
        for (int i = this.views.size() - 1; i >= 0; --i) {
            final com.android.launcher3.widget.e view = this.views.valueAt(i);
            if (view instanceof com.android.launcher3.widget.d) {
                view.L();
            }
        }
    }

    @Override
    public void stopListening() {
        // Clears bit 0x1 first, so isListening reports false even if the framework call below
        // fails.
        this.state &= 0xFFFFFFFE;
        try {
            final int[] appWidgetIds = this.getAppWidgetIds();
            // Calls super only when the host holds widget ids; otherwise it logs, and any
            // exception is logged rather than rethrown.
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                super.stopListening();
            } else {
                Logger2.logError(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
        } catch (NullPointerException ex) {
            Logger2.logError(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), (Exception) ex);
        } catch (Exception ex2) {
            Logger2.logError(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), ex2);
        }
    }

    public interface Listener {
        void onChanged();
    }
}
