/*
 * Sets up an edge-to-edge splash window with light system bars. It hosts an AdManager inside a
 * full-screen container built in code. Two seconds after creation, it asks ConsentHelper to query
 * consent. The AdManager field is shared with ExitBackCallback through getAdHelper; on back
 * presses that callback either closes ads or opens the consent dialog. The delayed query runs in
 * the activity's lifecycle scope, so it is tied to the activity's lifecycle.
 */
package com.obmeren.app;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bo.os.AdManager;
import com.app.consent.ConsentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineLauncher;
import unnamed.DrawableIds;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.XorCipher;

public final class SplashActivity extends AppCompatActivity {

    /**
     * One AdManager per activity. It is created with the object and bound to the container in
     * onCreate.
     */
    public final AdManager adHelper = new AdManager();

    /**
     * Static accessor so that ExitBackCallback's static handlers can reach this activity's
     * AdManager.
     */
    public static final AdManager getAdHelper(SplashActivity activity) {
        return activity.adHelper;
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Transparent status bar. 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024), so content draws behind the status bar.
        window.setStatusBarColor(0);
        window.getDecorView().setSystemUiVisibility(1280);
        // layoutInDisplayCutoutMode exists from API 28. Value 1 is
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets the window extend into a cutout on
        // the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = 1;
            window.setAttributes(layoutParams);
        }
        final WindowInsetsControllerCompat barController = new WindowInsetsControllerCompat(window, window.getDecorView());
        // Light bar appearance gives dark system icons over the window background.
        barController.setAppearanceLightStatusBars(true);
        barController.setAppearanceLightNavigationBars(true);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id is needed because AdManager.init receives the container by id, not by
        // reference.
        container.setId(View.generateViewId());
        // -1 is MATCH_PARENT for both sides. fitsSystemWindows pads the container back inside the
        // bars despite the full-screen layout flags.
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        container.setFitsSystemWindows(true);
        setContentView(container);
        getWindow().setBackgroundDrawableResource(DrawableIds.bg_wall_window);
        this.adHelper.init(this, container.getId());
        this.adHelper.setMode(0);
        CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Launched in the lifecycle scope, so the consent query is cancelled if the activity is
        // destroyed before the delay ends.
        CoroutineLauncher.launch(lifecycleScope, null, null, new DelayedConsentCheck(null), 3, null);
        // Registered after adHelper is initialized, since the callback reads it on every back
        // press.
        getOnBackPressedDispatcher().addCallback(new ExitBackCallback(this));
    }

    // Waits two seconds, then runs the consent check for this screen.
    final class DelayedConsentCheck extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point of the coroutine: 0 before the delay, 1 after resuming from it.
         */
        public int label;

        public DelayedConsentCheck(Continuation continuation) {
            super(2, continuation);
        }

        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((DelayedConsentCheck) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invoke((CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new DelayedConsentCheck(continuation);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Case 0 suspends on a 2000 ms delay. On resume, case 1 only rethrows a failed result.
            // Both paths then reach the consent query, and any other label throws.
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    this.label = 1;
                    // When delay suspends, invokeSuspend returns now and runs again with label 1
                    // once two seconds have passed.
                    if (DelayKt.delay(2000L, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                            new byte[]{}));
            }
            // Consent is queried once per launch, with null as the third argument.
            ConsentHelper consentGate = ConsentHelper.getInstance();
            SplashActivity splashActivity = SplashActivity.this;
            consentGate.queryConsent(splashActivity,
                    XorCipher.decodeToString(new byte[]{},
                    new byte[]{}), null);
            return Unit.INSTANCE;
        }
    }
}
