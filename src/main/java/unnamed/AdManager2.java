/*
 * Loads and shows ads through DelegatingAdsFacade, using the activity that ActivityTracker reports
 * as topmost. preloadAdInBackground, preloadAd and initialize each launch one of the nested
 * coroutine tasks on the shared scope. Those tasks call loadAd, which hands a context and
 * placement to the facade's showAd and only logs what comes back. showAd asks the facade to
 * preload a placement and runs the caller's callback from each of its completion paths, including
 * when no activity is on top. Errors thrown while starting this work are caught and printed, not
 * passed to the caller.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.app.callbacks.LifecycleCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdManager2 {
    public static final AdManager2 INSTANCE = new AdManager2();
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope or its other tasks,
     * and Dispatchers.IO keeps task bodies off the main thread. Every task launched by this class
     * shares this scope.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    /**
     * This tag is passed to every Logger2.debug call in this class and its anonymous callbacks.
     */
    public static final String logTag = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    /**
     * Takes the Context from the caller instead of looking up the top activity, so it still works
     * when no activity is tracked.
     */
    public final void preloadAdInBackground(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(scope, null, null, new PreloadContextTask(context, null), 3, null);
    }

    public final void preloadAd() {
        Logger2.debug(logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // When no activity is tracked, the method logs and returns without launching anything, so
        // no preload happens.
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            Logger2.debug(logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        } else {
            CoroutineLauncher.launch(scope, null, null, new PreloadActivityTask(activity, null), 3, null);
        }
    }

    /**
     * Needs a top activity. Without one it logs and returns before any task is launched.
     */
    public final void initialize() {
        Logger2.debug(logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            Logger2.debug(logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            return;
        }
        Object result;
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            // Only an exception thrown by the launch call itself reaches the catch block. The task
            // body runs later on the scope.
            result = ResultBox.wrap(CoroutineLauncher.launch(scope, null, null, new InitializeTask(activity, null), 3, null));
        } catch (Throwable th) {
            ResultBox.Companion companion2 = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure(th));
        }
        // exceptionOrNull gives a throwable only on the failure path. Printing it is the only
        // handling, so launch errors never reach the caller.
        Throwable error = ResultBox.exceptionOrNull(result);
        if (error != null) {
            error.printStackTrace();
        }
    }

    /**
     * The callback runs when no activity is on top and also from the facade's accept,
     * onCallbackReady and onMessage paths, so the caller resumes whether the ad is ready, fails or
     * cannot start.
     */
    public final void showAd(final String placement, final Function0<Unit> callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger2.debug(logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        final Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            Logger2.debug(logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            callback.invoke();
        } else {
            // The activity is passed as a LifecycleOwner only when it implements that interface.
            // Otherwise null is passed.
            DelegatingAdsFacade.INSTANCE.preloadAd(placement, activity, activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null, true, new StringCallback() {
                @Override
                public void accept(String message) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    Logger2.debug(AdManager2.INSTANCE.logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    callback.invoke();
                }
            }, new LifecycleCallbacks() {
                @Override
                public void onCallbackReady() {
                    Logger2.debug(AdManager2.INSTANCE.logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    callback.invoke();
                }

                @Override
                public void onMessage(int code, String message) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    Logger2.debug(AdManager2.INSTANCE.logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    callback.invoke();
                }
            });
        }
    }

    /**
     * Calls the facade's showAd with a null third argument and a callback that only logs success
     * or the error code and message. Nothing is returned to the caller.
     */
    public final void loadAd(Context activity, String placement) {
        Object result;
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            // The log line joins the context's toString with the placement.
            Logger2.debug(logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + activity + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement);
            DelegatingAdsFacade.INSTANCE.showAd(activity, placement, null, new RequestCallback() {
                @Override
                public void onSuccess() {
                    AdManager2 adManager2 = AdManager2.INSTANCE;
                    String placement2 = placement;
                    Logger2.debug(adManager2.logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement2 + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onMessage(int errorCode, String errorMessage) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    AdManager2 adManager2 = AdManager2.INSTANCE;
                    String placement2 = placement;
                    Logger2.debug(adManager2.logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement2 + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + errorCode + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + errorMessage);
                }
            });
            // Reaching this line only means the facade call returned without throwing. The outcome
            // arrives later through the callback.
            result = ResultBox.wrap(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultBox.Companion companion2 = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure(th));
        }
        Throwable error = ResultBox.exceptionOrNull(result);
        if (error != null) {
            error.printStackTrace();
        }
    }

    /**
     * Coroutine body that calls loadAd once with the captured context. create copies the captured
     * context into a new instance bound to the given continuation, and invoke chains create with
     * invokeSuspend(Unit). The body never suspends, so label stays 0 for the whole run.
     */
    public static final class PreloadContextTask extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
        public final Context $context;
        public int label;

        public PreloadContextTask(Context context, Continuation continuation) {
            super(2, continuation);
            this.$context = context;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new PreloadContextTask(this.$context, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((PreloadContextTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A non-zero label would mean the body was resumed after it had already finished,
            // which this state machine does not allow.
            if (this.label != 0) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Rethrows if the coroutine was resumed with a failure result instead of running the
            // load.
            ResultKt.throwOnFailure(obj);
            AdManager2.INSTANCE.loadAd(this.$context, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            return Unit.INSTANCE;
        }
    }

    /**
     * Same single-step coroutine as PreloadContextTask, but it captures an Activity, which loadAd
     * receives as its Context.
     */
    public static final class PreloadActivityTask extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
        public final Activity $activity;
        public int label;

        public PreloadActivityTask(Activity activity, Continuation continuation) {
            super(2, continuation);
            this.$activity = activity;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new PreloadActivityTask(this.$activity, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((PreloadActivityTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            return Unit.INSTANCE;
        }
    }

    /**
     * Coroutine body for initialize. It asks DefaultRoleHandler to open role settings when one is
     * registered, calls loadAd seven times with fixed placements, loads one of two more placements
     * depending on a permission check, and then flushes EventReporter2. All of this runs in
     * sequence on the scope's IO thread.
     */
    public static final class InitializeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
        public final Activity $activity;
        public int label;

        public InitializeTask(Activity activity, Continuation continuation) {
            super(2, continuation);
            this.$activity = activity;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new InitializeTask(this.$activity, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((InitializeTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
            // If ServiceLocator2 returns null, the settings step is skipped and the ad loads still
            // run.
            DefaultRoleHandler roleHandler = (DefaultRoleHandler) ServiceLocator2.INSTANCE.resolve(DefaultRoleHandler.class);
            if (roleHandler != null) {
                roleHandler.openRoleSettings();
            }
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            // Only one of the two branches runs, so each run makes eight loadAd calls in total.
            if (GuideDialogFragment.isGranted(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            } else {
                AdManager2.INSTANCE.loadAd(this.$activity, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // The flush runs after every loadAd call has returned, not after their callbacks fire.
            EventReporter2.instance.flush();
            return Unit.INSTANCE;
        }
    }
}
