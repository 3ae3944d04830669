/*
 * Shows a verse and prayer screen. On creation it records an analytics event, pins widgets in the
 * background, wires two click targets, starts collecting the theme's primary VerseOfDay flow and
 * shows a banner ad in the binding's container. Each verse from that flow reaches bindPrayer
 * through LoadPrayerCoroutine. The start image logs an event and closes the screen. The parent
 * view logs an event and launches StartNextCoroutine, which runs a widget step and then opens
 * BiblePrayerActivity. All coroutines run in the lifecycle scope, so they are cancelled when the
 * activity is destroyed.
 */
package com.welnonex;

import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;
import android.os.Bundle;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AndroidHelpers;
import unnamed.AppWidgetHelper;
import unnamed.AdMessageView;
import unnamed.BaseActivity;
import unnamed.CoroutineLauncher;
import unnamed.DelegatingAdsFacade;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.ImageLoader2;
import unnamed.LayoutResources;
import unnamed.ListItemBinding;
import unnamed.StateHolder;
import unnamed.SuspendedResult;
import unnamed.TextFormatter;
import unnamed.ThemeManager;
import unnamed.UiHelpersKt;
import unnamed.VerseOfDay;
import unnamed.XorCipher;

public final class PrepareBiblePrayerActivity extends BaseActivity {

    public PrepareBiblePrayerActivity() {
        super(LayoutResources.activity_bible_prepare_prayer);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        DelegatingAdsFacade adsFacade = DelegatingAdsFacade.INSTANCE;
        adsFacade.trackEvent(XorCipher.decodeToString(new byte[0], new byte[0]), MapsKt.emptyMap());
        // Calls pinWidget twice, each time with its own decoded argument. It never suspends, so
        // any state other than 0 on entry throws.
        final class PinWidgetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public PinWidgetsCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                SuspendedResult.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure($result);
                AppWidgetHelper appWidget = AppWidgetHelper.INSTANCE;
                appWidget.pinWidget(PrepareBiblePrayerActivity.this, XorCipher.decodeToString(new byte[0], new byte[0]));
                appWidget.pinWidget(PrepareBiblePrayerActivity.this, XorCipher.decodeToString(new byte[0], new byte[0]));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new PinWidgetsCoroutine(continuation);
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((PinWidgetsCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object coroutineScope, Object continuation) {
                return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
            }
        }
        // Mask 3 marks the two null arguments as omitted, so launch uses its default context and
        // start mode.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new PinWidgetsCoroutine(null), 3, null);
        // Tapping the start image logs an event with one key/value parameter and then closes the
        // screen without going on to the prayer.
        AndroidHelpers.setDebouncedClickListener(((ListItemBinding) (ListItemBinding) getBinding()).startImage, ignoredView -> {
            XorCipher.decodeToString(new byte[0], new byte[0]);
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[0], new byte[0]), MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[0], new byte[0]), XorCipher.decodeToString(new byte[0], new byte[0]))));
            finish();
            return Unit.INSTANCE;
        });
        // The parent view logs its own event and hands navigation to StartNextCoroutine, which
        // finishes this activity only after the widget step returns.
        AndroidHelpers.setDebouncedClickListener(((ListItemBinding) (ListItemBinding) getBinding()).parentBinding, ignoredView -> {
            XorCipher.decodeToString(new byte[0], new byte[0]);
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[0], new byte[0]), MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[0], new byte[0]), XorCipher.decodeToString(new byte[0], new byte[0]))));
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new StartNextCoroutine(this, null), 3, null);
            return Unit.INSTANCE;
        });
        StateHolder.State value = (StateHolder.State) StateHolder.INSTANCE.getState().getValue();
        // collectLatest cancels a LoadPrayerCoroutine run that is still going when a newer value
        // arrives, so only the latest verse is bound.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CollectPrimaryCoroutine(null), 3, null);
        // The banner is placed in the binding's container with an AdMessageView and a
        // NoOpAdCallback, so ad lifecycle events get only the interface defaults.
        adsFacade.showBanner(XorCipher.decodeToString(new byte[0], new byte[0]),
                ((ListItemBinding) (ListItemBinding) getBinding()).container,
                this,
                new AdMessageView(),
                new NoOpAdCallback());
    }

    /**
     * Fills the screen from one VerseOfDay: the prayer goes into titleText, the formatted verse
     * into startIcon, the reference into endIcon, and a day or night background from ThemeManager
     * into endImage. The isDay flag decides which background is loaded.
     */
    public final void bindPrayer(VerseOfDay prayer, boolean isDay) {
        UiHelpersKt.applyStateColors(((ListItemBinding) getBinding()).parentBinding, true);
        ((ListItemBinding) getBinding()).titleText.setText(prayer.getPrayer());
        TextView startIcon = ((ListItemBinding) getBinding()).startIcon;
        TextFormatter formatter = TextFormatter.INSTANCE;
        CharSequence formatted = formatter.format(prayer.getVerse());
        // If the formatter returns null, the view gets empty text instead of a null.
        startIcon.setText(formatted == null ? "" : formatted);
        ((ListItemBinding) getBinding()).endIcon.setText(prayer.getReference());
        ImageLoader2.with(((ListItemBinding) getBinding()).endImage)
                .load(ThemeManager.INSTANCE.prayerBackgroundFor(isDay))
                .into(((ListItemBinding) getBinding()).endImage);
    }

    /**
     * Collects the theme's primary flow for as long as the lifecycle scope lives. collectLatest
     * only returns when the flow completes or is cancelled. A MutableStateFlow never completes, so
     * this coroutine normally ends by cancellation rather than by reaching case 1.
     */
    private final class CollectPrimaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;

        CollectPrimaryCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object COROUTINE_SUSPENDED = SuspendedResult.getCOROUTINE_SUSPENDED();
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    MutableStateFlow primaryFlow = ThemeManager.INSTANCE.getPrimary();
                    LoadPrayerCoroutine collector = new LoadPrayerCoroutine(PrepareBiblePrayerActivity.this, null);
                    // Set before the call so that a resumption after suspension enters case 1 and
                    // does not start a second collection.
                    label = 1;
                    if (FlowKt.collectLatest(primaryFlow, collector, this) == COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED;
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure($result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
            }
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new CollectPrimaryCoroutine(continuation);
        }

        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((CollectPrimaryCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object coroutineScope, Object continuation) {
            return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
        }
    }
}
