/*
 * Holds the state and lifecycle of one overlay built from an AdConfig2. register starts its timer
 * and adds it to the TaskRegistry under the config id. show announces it once to the
 * SystemStateListener and the OverlayTracker, optionally after a 1.5 s delay that cancel can cut
 * short, and dismiss or dismissWithError takes it out of the registry, reports to the AdCallback
 * and freezes the timer. Subclasses supply the view and slot details, while attachTo and destroy
 * create and release the hosting ContentOverlay. Delayed work runs on the main handler from
 * AppCoordinator, and resolveSession picks display options from an explicit value, the
 * interceptors or a default.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseOverlay {
    public final AdConfig2 config;
    public ResponseInfo2 container;
    public AdCallback callback;
    public SystemStateListener lifecycleListener;
    public Object data;
    public ContentOverlay viewHolder;
    public final ElapsedTimer timer = new ElapsedTimer();
    public double scale;
    public boolean shown;
    public boolean destroyed;
    public String customName = "";
    /**
     * When true, show defers the onAdded notification and tracking through pendingTask instead of
     * doing them at once.
     */
    public boolean delayed;
    public boolean cancelled;
    /**
     * The deferred show notification; it is non-null only between a delayed show and the moment it
     * runs or is cancelled.
     */
    public Runnable pendingTask;
    /**
     * Guards show so that only the first call, from any thread, notifies the listener and the
     * tracker.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    /**
     * When positive, getDuration returns this value instead of scale.
     */
    public int fixedDuration;

    public BaseOverlay(AdConfig2 config) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.config = config;
    }


    /**
     * getElapsed counts from the start time set here, and the registry entry is keyed by the
     * config id, so dismiss and dismissWithError find it under the same id.
     */
    public final void register() {
        timer.start();
        TaskRegistry.forId(getUniqueId()).add(this);
    }

    /**
     * Sets cancelled first, so a later first show skips the delay. A delayed notification that is
     * already pending is taken off the handler and run at once, so onAdded and tracking still
     * happen, just without the wait.
     */
    public final void cancel() {
        cancelled = true;
        if (pendingTask != null) {
            getHandler().removeCallbacks(pendingTask);
            pendingTask.run();
        }
    }

    public final void notifyHidden() {
        if (lifecycleListener != null) {
            lifecycleListener.onRemoved(this);
        }
    }

    public final void notifyFailed(TextPair error) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (lifecycleListener != null) {
            lifecycleListener.onChanged(this, error);
        }
    }

    public final void onCreated() {

    }

    public final void show() {
        // compareAndSet turns every repeat call into a no-op, including calls after cancel, so the
        // listener sees onAdded at most once per instance.
        if (started.compareAndSet(false, true)) {
            // While delayed and not cancelled, the added notification is deferred by 1.5 s
            if (delayed && !cancelled) {
                pendingTask = new Runnable() {
                    @Override
                    public void run() {
                        getHandler().removeCallbacks(this);
                        // Clearing pendingTask marks the delay as finished, so a later cancel does
                        // not run the task a second time.
                        pendingTask = null;
                        // The listener is read when the task runs, so one set or cleared during
                        // the 1.5 s delay is the one notified.
                        SystemStateListener clientContext = getLifecycleListener();
                        if (clientContext != null) {
                            clientContext.onAdded(BaseOverlay.this);
                        }
                        OverlayTracker.INSTANCE.track(BaseOverlay.this);
                    }
                };
                getHandler().postDelayed(pendingTask, 1500L);
                return;
            }
            if (lifecycleListener != null) {
                lifecycleListener.onAdded(this);
            }
            OverlayTracker.INSTANCE.track(this);
        }
    }

    public final void setDelayed(boolean value) {
        delayed = value;
    }

    public final void setContainer(ResponseInfo2 input) {
        container = input;
    }

    public final void setEventListener(AdCallback listener) {
        callback = listener;
    }

    public final void setScale(double value) {
        scale = value;
    }

    public final void setCustomName(String value) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        customName = value;
    }

    public final void setLifecycleListener(SystemStateListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public abstract void onCreateView(
            Context context,
            ViewGroup container
    );

    public void prepareView(Context appContext, ViewGroup parent, AdDisplayOptions settings) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        onCreateView(appContext, parent);
    }

    public final ViewGroup attachTo(ViewGroup root) {
        // The ContentOverlay is created on the first call only. Later calls return the same host
        // view even if a different root is passed, until destroy clears it.
        if (viewHolder == null) {
            viewHolder = new ContentOverlay(root);
        }
        return viewHolder != null ? viewHolder.getHostView() : null;
    }

    public String getUniqueId() {
        return config.getId();
    }

    public final Context getAppContext() {
        return AppCoordinator.INSTANCE.getContext();
    }

    /**
     * Returns context if it is an Activity. Otherwise it walks the view's context through
     * ContextWrapper base contexts and returns null when it reaches an Application, a Service, a
     * non-wrapper or the end of the chain.
     */
    public final Activity findActivity(Context context, View inputView) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (inputView == null) {
            return null;
        } else {
            Context nextContext = inputView.getContext();
            while (nextContext != null) {
                if (nextContext instanceof Activity) {
                    return (Activity) nextContext;
                } else if (nextContext instanceof Application) {
                    break;
                } else if (nextContext instanceof Service) {
                    break;
                } else if (!(nextContext instanceof ContextWrapper)) {
                    break;
                } else {
                    nextContext = ((ContextWrapper) nextContext).getBaseContext();
                }
            }
            return null;
        }
    }

    /**
     * Before stop the stored value is 0, so the live time since start is returned. For example, a
     * start at 1000 ms read at 4000 ms gives 3000, and after stop at 5000 ms it stays 4000.
     */
    public long getElapsed() {
        if (timer.getStoredElapsed() <= 0) {
            return timer.getCurrentElapsed();
        }
        return timer.getStoredElapsed();
    }

    /**
     * For example, fixedDuration 0 with scale 2.5 gives 2.5, while fixedDuration 30 gives 30.0
     * whatever the scale.
     */
    public double getDuration() {
        return fixedDuration > 0 ? fixedDuration : getScale();
    }

    public double getScale() {
        return scale;
    }

    public final Handler getHandler() {
        return AppCoordinator.INSTANCE.getMainHandler();
    }

    public final ResponseInfo2 getContainer() {
        return container;
    }

    public final AdCallback getCallback() {
        return callback;
    }

    public abstract String getSlotType();

    /**
     * Tries in order: a non-null override, then the request interceptor's value (only when the
     * view holder exists and is the content root), then the response interceptor's value, then a
     * new AdMessageView. A null from an interceptor falls through to the next step.
     */
    public final AdDisplayOptions resolveSession(AdDisplayOptions override) {
        AdDisplayOptions override2;
        if (override != null) {
            return override;
        }
        if (viewHolder != null) {
            ValueProvider currentValue;
            if (viewHolder.isContentRoot() && (currentValue = AdManager.requestInterceptor()) != null) {
                override2 = (AdDisplayOptions) currentValue.get();
            } else {
                override2 = null;
            }
            if (override2 != null) {
                return override2;
            }
        }

        ValueProvider defaultValue = AdManager.responseInterceptor();

        AdDisplayOptions currentOrDefault = null;
        if (defaultValue != null) {
            currentOrDefault = (AdDisplayOptions) defaultValue.get();
        }
        return currentOrDefault != null ? currentOrDefault : new AdMessageView();
    }

    public final AdConfig2 getConfig() {
        return config;
    }

    public abstract String getSlotId();

    public String getName() {
        // A null or empty customName falls back to the config's name.
        String name = customName;
        return name != null && name.length() != 0 ? name : config.getName();
    }

    public final SystemStateListener getLifecycleListener() {
        return lifecycleListener;
    }

    public final Object getData() {
        return data;
    }

    public Object getPayload() {
        return getData();
    }

    public abstract String getAdUnit();

    public abstract String getPlacement();

    public final boolean isShown() {
        return shown;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    public abstract boolean isAvailable();

    public abstract void prepare(Context context);

    public final void notifyShown() {
        if (lifecycleListener != null) {
            lifecycleListener.onShown(this);
        }
    }

    public final void markShown() {
        // The flag is set before the listener is called, so the listener already sees isShown as
        // true.
        shown = true;
        if (lifecycleListener != null) {
            lifecycleListener.onHidden(this);
        }
    }

    public void destroy() {
        if (this.viewHolder != null) {
            this.viewHolder.removeOverlay();
            // Clearing viewHolder lets a later attachTo create a new ContentOverlay.
            this.viewHolder = null;
        }
        this.destroyed = true;
        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + getUniqueId() + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + getClass().getSimpleName() + "]");
    }

    /**
     * Unlike dismiss, this removes the registry entry and reports onFailed. Both stop the timer,
     * so getElapsed keeps the stopped value from then on.
     */
    public final void dismissWithError(TextPair error) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        TaskRegistry.forId(getUniqueId()).remove(this);
        if (callback != null) {
            callback.onFailed(this, error);
        }
        timer.stop();
    }

    public final void dismiss() {
        // This unregisters from the id's registry and reports onLoaded before the timer stops.
        TaskRegistry.forId(getUniqueId()).unregister(this);
        if (callback != null) {
            callback.onLoaded(this);
        }
        timer.stop();

    }


}
