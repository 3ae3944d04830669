/*
 * AdBridge is a singleton that puts the ad layer together. init builds an AdsConfig from a new
 * tracker, loader, flow provider and data source, then hands that config and the Application to
 * DelegatingAdsFacade. It also owns a main-thread coroutine scope that FlowProvider uses to share
 * its flow. The two nested adapters turn overlay events into calls on the app's LifecycleCallbacks
 * or RequestCallback, and each event is logged through Logger2 with the text from buildInfoString.
 * Where an event carries an error, both adapters parse its code text to an int and use -1 when it
 * does not parse.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import android.app.Application;

import com.app.callbacks.LifecycleCallbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;

public final class AdBridge {

    /**
     * Single shared instance; the nested adapters reach buildInfoString through it because they
     * are static classes.
     */
    public static final AdBridge INSTANCE = new AdBridge();

    /**
     * A plain Job is combined with the main dispatcher, so coroutines launched here run on the
     * main thread. Under plain-Job rules, a child that fails cancels the whole scope.
     * FlowProvider.buildFlow shares its StateFlow in this scope, so that flow lives as long as the
     * scope does.
     */
    @NotNull
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            JobKt.Job(null)
                    .plus(Dispatchers.getMain())
    );

    /**
     * Assigned once in the static initializer below, when the class is first loaded.
     */
    @NotNull
    public static final String sdkTag;

    static {
        sdkTag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    @NotNull
    public static final CoroutineScope getScope() {
        return scope;
    }

    /**
     * Each factory returns a new object on every call, and init calls each one once while it
     * builds the config.
     */
    @NotNull
    public final AdLoader2 createLoader() {
        return new AdLoader2();
    }

    @NotNull
    public final FlowProvider createFlowProvider() {
        return new FlowProvider();
    }

    @NotNull
    public final EventTracker createTracker() {
        return new EventTracker();
    }

    @NotNull
    public final DataSourceProvider createDataSource() {
        return new DataSourceProvider();
    }

    public final void init(@NotNull Application application) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // The builder is filled in and built completely before the facade sees it, so the facade
        // receives all four collaborators at once.
        AdsConfig config = new AdsConfig.Builder()
                .setTracker(createTracker())
                .setLoader(createLoader())
                .setFlowProvider(createFlowProvider())
                .setDataSource(createDataSource())
                .build();
        DelegatingAdsFacade.INSTANCE.init(application, config);
    }

    /**
     * Returns "" only when ad is null. Java string concatenation never yields null, so for any
     * non-null ad the joined text is returned.
     */
    public final String buildInfoString(BaseOverlay ad) {
        if (ad != null) {
            String name = ad.getName();
            AdConfig2 config = ad.getConfig();
            // A missing config leaves adapterName and adapterVersion null, and the concatenation
            // below prints them as the text "null".
            String adapterName = config != null ? config.getAdapterName() : null;
            AdConfig2 config1 = ad.getConfig();
            String adapterVersion = config1 != null ? config1.getAdapterVersion() : null;
            String str = XorCipher.decodeToString(new byte[]{}, new byte[]{}) + name + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + adapterName + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + adapterVersion + XorCipher.decodeToString(new byte[]{}, new byte[]{});
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    /**
     * Maps each SystemStateListener event onto one LifecycleCallbacks call: added to onResumed,
     * removed to onPaused, shown to onDestroyed, hidden to onCallbackReady, and changed to
     * onMessage. A null listener is allowed; the event is then only logged.
     */
    public static final class AdListenerAdapter implements SystemStateListener {
        public final LifecycleCallbacks listener;

        public AdListenerAdapter(LifecycleCallbacks lifecycleCallbacks) {
            this.listener = lifecycleCallbacks;
        }

        @Override
        public void onAdded(BaseOverlay baseOverlay) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});

            // The app callback runs before the log line is built, so logging never delays or
            // blocks the callback.
            LifecycleCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onResumed();
            }
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String info = AdBridge.INSTANCE.buildInfoString(baseOverlay);
            String decodeToString =
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Logger2.d(tag, decodeToString + info);
        }

        @Override
        public void onChanged(BaseOverlay baseOverlay, TextPair textPair) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Object objCreateFailure;
            int code2;

            // -1 when the code is not a number
            try {
                kotlin.Result.Companion companion = kotlin.Result.Companion;
                // Example: a first value of "404" boxes 404. A value of "abc" or null makes
                // parseInt throw NumberFormatException, which the catch turns into a failure box.
                objCreateFailure = ResultBox.wrap(Integer.parseInt(textPair.getFirst()));
            } catch (Throwable th) {
                kotlin.Result.Companion companion2 = kotlin.Result.Companion;
                objCreateFailure = ResultBox.wrap(ResultKt.createFailure(th));
            }
            // A failure box becomes null here and then -1 below. The app therefore gets a message
            // in either case, only with a placeholder code.
            Integer num = (Integer) (ResultBox.isFailure(objCreateFailure) ? null : objCreateFailure);
            code2 = num != null ? num.intValue() : -1;
            LifecycleCallbacks callbacks = this.listener;
            if (callbacks != null) {
                // The error text (second) is passed on unchanged alongside the parsed code.
                callbacks.onMessage(code2, textPair.getSecond());
            }
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String second = textPair.getSecond();
            Logger2.d(tag, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + code2
                    + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + second);
        }

        @Override
        public void onRemoved(BaseOverlay baseOverlay) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});

            LifecycleCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onPaused();
            }
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String info = AdBridge.INSTANCE.buildInfoString(baseOverlay);
            String decodeToString =
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Logger2.d(tag, decodeToString + info);
        }

        @Override
        public void onShown(BaseOverlay baseOverlay) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});

            LifecycleCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onDestroyed();
            }
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String info = AdBridge.INSTANCE.buildInfoString(baseOverlay);
            String decodeToString =
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Logger2.d(tag, decodeToString + info);
        }

        @Override
        public void onHidden(BaseOverlay baseOverlay) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});

            LifecycleCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onCallbackReady();
            }
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String info = AdBridge.INSTANCE.buildInfoString(baseOverlay);
            String decodeToString =
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Logger2.d(tag, decodeToString + info);
        }
    }

    /**
     * Turns AdCallback load results into RequestCallback calls: onLoaded becomes onSuccess, and
     * onFailed becomes onMessage with the parsed code. A null listener is allowed; the result is
     * then only logged.
     */
    public static final class ResultCallback implements AdCallback {
        public final RequestCallback listener;

        public ResultCallback(RequestCallback resultCallback) {
            this.listener = resultCallback;
        }

        @Override
        public void onLoaded(BaseOverlay baseOverlay) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});

            RequestCallback callback = this.listener;
            if (callback != null) {
                callback.onSuccess();
            }
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String info = AdBridge.INSTANCE.buildInfoString(baseOverlay);
            String decodeToString =
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Logger2.d(tag, decodeToString + info);
        }

        @Override
        public void onFailed(BaseOverlay baseOverlay, TextPair textPair) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Object objCreateFailure;
            int code2;

            // -1 when the code is not a number
            try {
                kotlin.Result.Companion companion = kotlin.Result.Companion;
                objCreateFailure = ResultBox.wrap(Integer.parseInt(textPair.getFirst()));
            } catch (Throwable th) {
                kotlin.Result.Companion companion2 = kotlin.Result.Companion;
                objCreateFailure = ResultBox.wrap(ResultKt.createFailure(th));
            }
            // Same parsing rule as in AdListenerAdapter.onChanged. Example: "3" gives 3, and an
            // empty or non-numeric code gives -1.
            Integer num = (Integer) (ResultBox.isFailure(objCreateFailure) ? null : objCreateFailure);
            code2 = num != null ? num.intValue() : -1;
            RequestCallback callback = this.listener;
            if (callback != null) {
                callback.onMessage(code2, textPair.getSecond());
            }
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String second = textPair.getSecond();
            Logger2.d(tag, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + code2
                    + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + second);
        }
    }
}
