/*
 * Logs an event and asks for a permission in a coroutine once the view is set up. It then blocks
 * back presses and plays a Lottie animation whose end launches the next screen. Each coroutine is
 * launched on the activity's lifecycle scope, so it is tied to the activity's lifetime. When the
 * animation ends, the callback calls launchNextScreen, which starts StartActivityCoroutine to open
 * the result screen and finish this one. A separate LogStartupCoroutine records a usage entry for
 * the start time.
 */
package com.welnonex;

import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.BiblePrayerBinding;
import unnamed.BaseActivity;
import unnamed.CoroutineLauncher;
import unnamed.DelegatingAdsFacade;
import unnamed.DelegatingPermissionRequester;
import unnamed.LayoutResources;
import unnamed.XorCipher;

public final class BiblePrayerActivity extends BaseActivity {
    public BiblePrayerActivity() {
        super(LayoutResources.activity_bible_prayer);
    }

    /**
     * Returns Unit so it can serve directly as the Function0 body that playAndThen receives.
     */
    public static final Unit launchNextScreen(BiblePrayerActivity activity) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new StartActivityCoroutine(activity, null), 3, null);
        return Unit.INSTANCE;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), MapsKt.emptyMap());
        // A local coroutine body that captures this activity. It has no suspension points, so
        // label 0 is its only valid state.
        final class PermissionRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((PermissionRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            public PermissionRequestCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            /**
             * The incoming value is ignored, and each call builds a fresh instance bound to the
             * given continuation.
             */
            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new PermissionRequestCoroutine(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                SuspendedResult.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                            new byte[]{}));
                }
                // Rethrows if the coroutine was resumed with a failure, before the permission
                // request is made.
                ResultKt.throwOnFailure(result);
                DelegatingPermissionRequester.INSTANCE.request(BiblePrayerActivity.this,
                        XorCipher.decodeToString(new byte[]{},
                        new byte[]{}));
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new PermissionRequestCoroutine(null), 3, null);
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler());
        LottieAnimationView animationView = ((BiblePrayerBinding) getBinding()).animationView;
        BiblePrayerActivity activity = this;
        playAndThen(animationView, 1, () -> launchNextScreen(activity));
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new LogStartupCoroutine(null), 3, null);
    }

    public final void playAndThen(LottieAnimationView animationView, int repeatCount, Function0 onEnd) {
        // The animation is set to play a single pass, so the end listener fires after one run.
        animationView.setRepeatCount(0);
        // Each call adds another listener without removing earlier ones, so calling this twice on
        // one view runs both callbacks when the animation ends.
        animationView.addAnimatorListener(new AnimationEndListener(onEnd));
        animationView.playAnimation();
    }
}
