/*
 * Shows one devotion entry from the view model's state, with a close button, a pulsing continue
 * button and a banner ad. initView records an event, refreshes two widgets in the background,
 * attaches both click listeners, then calls observeState. observeState starts a coroutine that
 * collects the view model's StateFlow through collectLatest, so that StateCollector passes each
 * non-null ConfigRecord to bindState. It then asks the view model to load. The continue button
 * launches StartCoroutine, which refreshes a widget, opens BiblePrayerActivity and finishes this
 * screen.
 */
package com.sytedex;

import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import unnamed.CoroutineLauncher;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.app.callbacks.LifecycleCallbacks;
import com.pelnotia.GradientButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ActivityDevotionBinding;
import unnamed.AndroidHelpers;
import unnamed.AppState;
import unnamed.AppWidgetHelper;
import unnamed.AdMessageView;
import unnamed.BaseActivity;
import unnamed.ConfigRecord;
import unnamed.DelegatingAdsFacade;
import unnamed.DevotionViewModel;
import unnamed.ImageLoader2;
import unnamed.LayoutResources;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.TextFormatter;
import unnamed.UiHelpersKt;
import unnamed.XorCipher;

public final class DevotionActivity extends BaseActivity {

    /**
     * Lazy holder, so the ViewModelProvider lookup runs only on the first getViewModel call, not
     * while the constructor runs. After that every call returns the same activity-scoped instance.
     */
    public final LazyValue viewModel;

    public DevotionActivity() {
        super(LayoutResources.activity_devotion);
        // The layout resource is handed to BaseActivity, which supplies the binding returned by
        // getBinding. The lambda captures this, which ViewModelProvider needs as its owner.
        viewModel = LazyFactory.lazy(() -> (DevotionViewModel) new ViewModelProvider(this).get(DevotionViewModel.class));
    }

    /**
     * The first call resolves the lazy value, which creates or fetches the view model. Later calls
     * reuse it.
     */
    public final DevotionViewModel getViewModel() {
        return (DevotionViewModel) this.viewModel.getValue();
    }

    // Collects the view model state and binds each value to the views
    public final void observeState() {
        AppState.Holder holder = (AppState.Holder) AppState.Holder.lazyInstance().getValue();
        // Coroutine body written as a state machine. A label of 0 means first entry and starts the
        // collection, 1 means it resumed after collectLatest suspended, and any other value
        // throws.
        final class ObserveTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;
            public Object scope;

            public final Object invoke(CoroutineScope taskScope, Continuation resumable) {
                return ((ObserveTask) create(taskScope, resumable)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invoke((CoroutineScope) obj, (Continuation) obj2);
            }

            public ObserveTask(Continuation resumable) {
                super(2, resumable);
            }

            @Override
            public final Continuation create(Object obj, Continuation resumable) {
                ObserveTask task = new ObserveTask(resumable);
                task.scope = obj;
                return task;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope taskScope = (CoroutineScope) this.scope;
                    StateFlow state = DevotionActivity.this.getViewModel().getState();
                    // A template instance with no continuation: collectLatest calls its invoke for
                    // each value, and invoke builds a fresh copy through create.
                    StateCollector stateCollector = new StateCollector(taskScope, DevotionActivity.this, null);
                    // The label is set before the suspending call, so a resumption enters the
                    // label-1 branch instead of starting a second collection.
                    this.label = 1;
                    // collectLatest cancels the block still running for an older value when a
                    // newer one arrives. A StateFlow never completes, so this call returns only
                    // when the lifecycle scope is cancelled.
                    if (FlowKt.collectLatest(state, stateCollector, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Runs in the activity's lifecycle scope, so the collection is cancelled when the activity
        // is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ObserveTask(null), 3, null);
        // Load is requested after the collector is launched. A StateFlow hands its current value
        // to each new collector, so the loaded record is bound even if loading finishes first.
        getViewModel().load(null);
    }

    /**
     * Copies each text field of the record into its view. It runs on every emission, so views
     * always show the latest record.
     */
    public final void bindState(ConfigRecord configRecord) {
        ((ActivityDevotionBinding) getBinding()).titleText.setText(configRecord.getTitle());
        TextView textView = ((ActivityDevotionBinding) getBinding()).bodyText;
        // The description goes through TextFormatter, and a null result is replaced with an empty
        // string before setText.
        CharSequence a = TextFormatter.INSTANCE.format(configRecord.getDescription());
        if (a == null) {
            a = "";
        }
        textView.setText(a);
        ((ActivityDevotionBinding) getBinding()).subtitleText.setText(configRecord.getSubtitle());
        ((ActivityDevotionBinding) getBinding()).captionText.setText(configRecord.getDetail());
        ((ActivityDevotionBinding) getBinding()).noteText.setText(configRecord.getNote());
        ((ActivityDevotionBinding) getBinding()).footerText.setText(configRecord.getSource());
        // The view model turns its current image key into a resource id, which is cast to Integer
        // and loaded into the cover image.
        ImageLoader2.with(((ActivityDevotionBinding) getBinding()).coverImage).load((Integer) getViewModel().getImageResource(getViewModel().getImageKey())).into(((ActivityDevotionBinding) getBinding()).coverImage);
    }

    @Override
    public void initView(Bundle bundle) {
        DelegatingAdsFacade delegatingAdsFacade = DelegatingAdsFacade.INSTANCE;
        // Records an analytics event with an empty parameter map.
        delegatingAdsFacade.trackEvent(XorCipher.decodeToString(new byte[0], new byte[0]), MapsKt.emptyMap());
        // One-shot coroutine that never suspends. Any label other than 0 is an invalid resume and
        // throws.
        final class InitTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public final Object invoke(CoroutineScope taskScope, Continuation resumable) {
                return ((InitTask) create(taskScope, resumable)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invoke((CoroutineScope) obj, (Continuation) obj2);
            }

            public InitTask(Continuation resumable) {
                super(2, resumable);
            }

            @Override
            public final Continuation create(Object obj, Continuation resumable) {
                return new InitTask(resumable);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                SuspendedResult.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure(obj);
                AppWidgetHelper appWidgetHelper = AppWidgetHelper.INSTANCE;
                // Two widget updates run in turn, each with its own decoded identifier, off the
                // setup path so initView does not wait on them.
                appWidgetHelper.updateWidget(DevotionActivity.this, XorCipher.decodeToString(new byte[0], new byte[0]));
                appWidgetHelper.updateWidget(DevotionActivity.this, XorCipher.decodeToString(new byte[0], new byte[0]));
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new InitTask(null), 3, null);
        ImageView imageView = ((ActivityDevotionBinding) getBinding()).closeButton;
        XorCipher.decodeToString(new byte[0], new byte[0]);
        // The debounced listener closes the screen with no further navigation.
        AndroidHelpers.setDebouncedClickListener(imageView, view -> {
            XorCipher.decodeToString(new byte[0], new byte[0]);
            finish();
            return Unit.INSTANCE;
        });
        GradientButton gradientButton = ((ActivityDevotionBinding) getBinding()).continueButton;
        XorCipher.decodeToString(new byte[0], new byte[0]);
        UiHelpersKt.startPulseAnimation$default(gradientButton, 0.0f, 0.0f, 1.0f, 1.0f, 0L, 19, null);
        GradientButton gradientButton2 = ((ActivityDevotionBinding) getBinding()).continueButton;
        XorCipher.decodeToString(new byte[0], new byte[0]);
        // Each click that passes the debounce launches a new StartCoroutine in the lifecycle
        // scope, which navigates onward once its widget update finishes.
        AndroidHelpers.setDebouncedClickListener(gradientButton2, view -> {
            XorCipher.decodeToString(new byte[0], new byte[0]);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new StartCoroutine(this, null), 3, null);
            return Unit.INSTANCE;
        });
        // Started after the listeners are set, so the buttons respond even before any state
        // arrives.
        observeState();
        String decodeToString = XorCipher.decodeToString(new byte[0], new byte[0]);
        FrameLayout frameLayout = ((ActivityDevotionBinding) getBinding()).bannerContainer;
        XorCipher.decodeToString(new byte[0], new byte[0]);
        // Shows a banner in bannerContainer under a decoded placement name. The callback object
        // only forwards each event to the LifecycleCallbacks default method, so it adds no
        // behaviour of its own.
        delegatingAdsFacade.showBanner(decodeToString, frameLayout, this, new AdMessageView(), new LifecycleCallbacks() {
            @Override
            public void onCallbackReady() {
                LifecycleCallbacks.super.onCallbackReady();
            }

            @Override
            public void onMessage(int i, String str) {
                LifecycleCallbacks.super.onMessage(i, str);
            }

            @Override
            public void onResumed() {
                LifecycleCallbacks.super.onResumed();
            }

            @Override
            public void onPaused() {
                LifecycleCallbacks.super.onPaused();
            }

            @Override
            public void onDestroyed() {
                LifecycleCallbacks.super.onDestroyed();
            }
        });
    }
}
