/*
 * Declares the ad operations the facade calls and, through static methods, holds the ad core's
 * shared state in the nested Core class. Setters overwrite the stored value. The logger and
 * transport getters fall back to defaults when nothing is set, while the context and interceptors
 * read null until set. The filter lists are handed out live for callers to change.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.app.callbacks.LifecycleCallbacks;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** What the ads facade forwards to: placement checks, loads, shows and banners. */
public interface AdManager {

    boolean canShow(String placement);

    /**
     * Seen from Java this is a Kotlin suspend function: it takes the caller's continuation and
     * returns either the result or the suspended marker.
     */
    Object awaitReady(Continuation<? super Unit> continuation);

    boolean hasAd(String placement);

    void loadAd(Context context, String placement, RequestCallback callback);

    void presentAd(String placement, Activity activity, LifecycleOwner owner, LifecycleCallbacks callback);

    void requestAd(Context context, String placement, boolean preload, RequestCallback callback);

    void preloadAd(String placement, Activity activity, LifecycleOwner owner, boolean preload, StringCallback stringCallback, LifecycleCallbacks callback);

    void showAd(Context context, String placement, Map<String, String> params, RequestCallback callback);

    void showBanner(String placement, ViewGroup container, LifecycleOwner owner, AdDisplayOptions options, LifecycleCallbacks callback);

    // The ad core's state, set up by AppCoordinator from the app's RequestConfig.

    static void initialize(Application application) {
        // Keeps the application context rather than the Application passed in; appContext()
        // returns null until this runs.
        Core.appContext = application.getApplicationContext();
    }

    static Context appContext() {
        return Core.appContext;
    }

    static Handler handler() {
        return Core.HANDLER;
    }

    static void setLogger(EventSender logger) {
        Core.logger = logger;
    }

    /** The app's event sender, or the facade's tracker when the app set none. */
    static EventSender logger() {
        EventSender logger = Core.logger;
        // The fallback is a new method reference on each call, so setting the logger back to null
        // restores forwarding to the facade's trackEvent.
        return logger != null ? logger : DelegatingAdsFacade.INSTANCE::trackEvent;
    }

    static void setTransport(Transport transport) {
        Core.transport = transport;
    }

    static Transport transport() {
        Transport transport = Core.transport;
        // A null transport falls back to the Unlimited one.
        return transport != null ? transport : Transport.Unlimited.INSTANCE;
    }

    static void setRequestInterceptor(ValueProvider interceptor) {
        Core.requestInterceptor = interceptor;
    }

    static void setResponseInterceptor(ValueProvider interceptor) {
        Core.responseInterceptor = interceptor;
    }

    /**
     * No fallback here: both interceptor getters return null until set.
     */
    static ValueProvider requestInterceptor() {
        return Core.requestInterceptor;
    }

    static ValueProvider responseInterceptor() {
        return Core.responseInterceptor;
    }

    /** Where the ad core does its background work. */
    static CoroutineDispatcher dispatcher() {
        return Dispatchers.getDefault();
    }

    /** The analytics key of an ad unit under its config name. */
    static String buildKey(String name, String id) {
        // For example, name "banner" and id "42" give "banner/42".
        return name + "/" + id;
    }

    static void setDefaultSink(Sink sink) {
        Core.defaultSink = sink;
    }

    /**
     * Returns the live list itself; callers add or remove filters on it, and copy-on-write lets
     * iteration run while it changes.
     */
    static CopyOnWriteArrayList<AdFilter> primaryListeners() {
        return Core.PRIMARY;
    }

    static CopyOnWriteArrayList<AdFilter> secondaryListeners() {
        return Core.SECONDARY;
    }

    final class Core {
        /**
         * Anything posted to this handler runs on the main thread.
         */
        static final Handler HANDLER = new Handler(Looper.getMainLooper());
        static final CopyOnWriteArrayList<AdFilter> PRIMARY = new CopyOnWriteArrayList<>();
        static final CopyOnWriteArrayList<AdFilter> SECONDARY = new CopyOnWriteArrayList<>();
        static Context appContext;
        static EventSender logger;
        static Transport transport;
        static ValueProvider requestInterceptor;
        static ValueProvider responseInterceptor;
        static Sink defaultSink;

        private Core() {
        }
    }
}
