/*
 * Fragment that shows a daily verse with the date, restyles the screen for day or night from
 * ThemeManager's flag, and routes taps to the prayer, settings, mood and devotion screens.
 * initView wires the listeners and the banner ad and resets then refreshes ThemeManager. initData
 * starts a coroutine that collects ThemeManager's primary flow and hands each verse to
 * TodayTimesCollector, which calls bindVerse. ThemeManager registration in initListeners is paired
 * with unregistration and a reset in onDestroy; onResume refreshes the mood icon and home widgets.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.TuplesKt;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.sytedex.DevotionActivity;
import com.sytedex.SettingsActivity2;
import com.app.ui.MoodHomeActivity;
import com.welnonex.PrepareBiblePrayerActivity;
import unnamed.PrayerTimesWidget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TodayFragment extends BaseFragment {
    /**
     * Log tag read by bindVerse and, through access$getTag$p, by TodayTimesCollector.
     */
    public final String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    /**
     * Both the start-prayer row and the prayer button end up here, so both taps run startPrayer;
     * the view arrives untyped and is cast.
     */
    public final Function1 clickHandler = view -> startPrayer(this, (View) view);
    /**
     * Defaults to 1; only the value 2 changes initView, so it must be set before initView runs to
     * have any effect.
     */
    public int mode;

    public TodayFragment() {
        // Passes the layout id to BaseFragment; getBinding results are cast to TodayBinding
        // throughout.
        super(LayoutResources.fragment_main_today);
        this.mode = 1;
    }

    /**
     * Both this and onPrayerButtonClick only invoke clickHandler, so changing that one function
     * changes both buttons.
     */
    public static final Unit onStartPrayerClick(TodayFragment todayFragment, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        todayFragment.clickHandler.invoke(it);
        return Unit.INSTANCE;
    }

    public static final Unit onPrayerButtonClick(TodayFragment todayFragment, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        todayFragment.clickHandler.invoke(it);
        return Unit.INSTANCE;
    }

    // Stores the tapped reference text.
    public static final Unit onReferenceClick(View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Any view that is not a TextView gives null text.
        CharSequence text = it instanceof TextView ? ((TextView) it).getText() : null;
        String textText = text != null ? text.toString() : null;
        // When the text is null, nothing is written and the tap has no effect.
        if (textText != null) {
            BibleStateSource.INSTANCE.getLiveData(XorCipher.decodeToString(new byte[]{}, new byte[]{})).setValue(textText);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs an analytics event, then opens settings. With no attached context the event is still
     * sent but no screen opens.
     */
    public static final Unit onSettingsClick(TodayFragment todayFragment, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))));
        Context context = todayFragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(context, (Class<?>) SettingsActivity2.class));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as onSettingsClick, but it opens the mood screen.
     */
    public static final Unit onMoodClick(TodayFragment todayFragment, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))));
        Context context = todayFragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(context, (Class<?>) MoodHomeActivity.class));
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the devotion screen without logging an event; does nothing when getContext() is null.
     */
    public static final Unit onDevotionClick(TodayFragment todayFragment, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Context context = todayFragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(context, (Class<?>) DevotionActivity.class));
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts only when the parent is a HostFragment; inside any other parent, or with no parent, the
     * tap does nothing.
     */
    public static final Unit onMenuIconClick(TodayFragment todayFragment, View it) {
        HostFragment hostFragment;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Fragment parentFragment = todayFragment.getParentFragment();
        if ((parentFragment instanceof HostFragment) && (hostFragment = (HostFragment) parentFragment) != null) {
            hostFragment.handleIconClick();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other handlers, this uses requireContext, which throws IllegalStateException when
     * the fragment is detached instead of silently skipping.
     */
    public static final Unit startPrayer(TodayFragment todayFragment, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))));
        Context requireContext = todayFragment.requireContext();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        requireContext.startActivity(new Intent(requireContext, (Class<?>) PrepareBiblePrayerActivity.class));
        return Unit.INSTANCE;
    }

    /**
     * Lets TodayTimesCollector read the tag from outside the class.
     */
    public static final String access$getTag$p(TodayFragment todayFragment) {
        return todayFragment.tag;
    }

    /**
     * Entry point that TodayTimesCollector calls for each non-null verse the flow emits.
     */
    public static final void access$bindVerse(TodayFragment todayFragment, VerseOfDay verseOfDay) {
        todayFragment.bindVerse(verseOfDay);
    }

    /**
     * Fills the date, verse and reference views from one verse and restyles every themed view. It
     * can run once per emitted value, so each call sets all the views again instead of relying on
     * earlier state. It calls requireContext, so it must run only while the fragment is attached.
     */
    public final void bindVerse(VerseOfDay verseOfDay) {
        ((TodayBinding) getBinding()).dateText.setText(DateFormatter.INSTANCE.format(System.currentTimeMillis(), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
        TextView textView = ((TodayBinding) getBinding()).verseText;
        CharSequence verseText = TextFormatter.INSTANCE.format(verseOfDay.getVerse());
        // A null formatted verse shows as an empty string.
        textView.setText(verseText == null ? "" : verseText);
        ((TodayBinding) getBinding()).referenceText.setText(verseOfDay.getReference());
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // Read once, so every colour, drawable, title and background below agrees on day versus
        // night.
        boolean isDaytime = themeManager.isDaytime();
        String prefix = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Logger2.d(this.tag, prefix.concat(String.valueOf(isDaytime)));
        // One colour is chosen for the flag and applied to the date, verse and reference text
        // alike.
        int textColor = ContextColors2.getColor(requireContext(), isDaytime ? R.color.color_ff001931 : R.color.color_home_prayer_ffffffff);
        ((TodayBinding) getBinding()).dateText.setTextColor(textColor);
        ((TodayBinding) getBinding()).verseText.setTextColor(textColor);
        ((TodayBinding) getBinding()).referenceText.setTextColor(textColor);
        ((TodayBinding) getBinding()).prayerButton.setBackgroundResource(isDaytime ? R.drawable.btn_home_bg_daytime : R.drawable.btn_home_bg_nigttime);
        ((TodayBinding) getBinding()).prayerIcon.setImageResource(isDaytime ? R.drawable.ic_home_prayer_daytime : R.drawable.ic_home_prayer_nightime);
        ((TodayBinding) getBinding()).prayerTitle.setText(getString(isDaytime ? StringResourceIds.tb_morning_prayer : StringResourceIds.tb_night_prayer));
        // The background drawable comes from ThemeManager for the same flag and is loaded by the
        // image loader bound to that view.
        ImageLoader2.with(((TodayBinding) getBinding()).backgroundImage).load(themeManager.homeBackgroundFor(isDaytime)).into(((TodayBinding) getBinding()).backgroundImage);
        ConstraintLayout constraintLayout = ((TodayBinding) getBinding()).prayerButton;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Each bind ends by starting the pulse animation on the prayer button, passing explicit
        // values plus a bitmask to the defaults variant.
        UiHelpersKt.startPulseAnimation$default(constraintLayout, 0.0f, 0.0f, 1.0f, 1.0f, 0L, 19, null);
    }

    /**
     * Returns this so the call can be chained after construction, e.g. new
     * TodayFragment().setMode(2).
     */
    public final TodayFragment setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Attaches each tappable view to its handler through AndroidHelpers.setDebouncedClickListener,
     * then requests the banner ad into adContainer.
     */
    public final void initListeners() {
        Context context = getContext();
        if (context != null) {
            // onDestroy later unregisters with whatever context it finds then; here registration
            // is skipped if there is no context.
            ThemeManager.INSTANCE.register(context);
        }
        LinearLayout linearLayout = ((TodayBinding) getBinding()).startPrayerLayout;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(linearLayout, view -> onStartPrayerClick(this, view));
        ConstraintLayout constraintLayout = ((TodayBinding) getBinding()).prayerButton;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(constraintLayout, view -> onPrayerButtonClick(this, view));
        PrayerTimesWidget displayText = ((TodayBinding) getBinding()).referenceText;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(displayText, view -> onReferenceClick(view));
        ConstraintLayout constraintLayout2 = ((TodayBinding) getBinding()).settingsEntry;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(constraintLayout2, view -> onSettingsClick(this, view));
        ConstraintLayout constraintLayout3 = ((TodayBinding) getBinding()).moodEntry;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(constraintLayout3, view -> onMoodClick(this, view));
        ConstraintLayout constraintLayout4 = ((TodayBinding) getBinding()).devotionEntry;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(constraintLayout4, view -> onDevotionClick(this, view));
        ImageView spinnerImage = ((TodayBinding) getBinding()).spinnerImage;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(spinnerImage, view -> onMenuIconClick(this, view));
        DelegatingAdsFacade adsFacade = DelegatingAdsFacade.INSTANCE;
        String adPlacement = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        FrameLayout adContainer = ((TodayBinding) getBinding()).adContainer;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Passes the view's lifecycle owner, not the fragment itself, together with a fresh
        // message view and TodayAdCallback.
        adsFacade.showBanner(adPlacement, adContainer, getViewLifecycleOwner(), new AdMessageView(), new TodayAdCallback());
    }

    @Override
    public void initView() {
        super.initView();
        // In mode 2, spinnerImage is made visible (0 is View.VISIBLE) and dateText gets a 50dp
        // start margin, converted to pixels.
        if (this.mode == 2) {
            ImageView spinnerImage = ((TodayBinding) getBinding()).spinnerImage;
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            spinnerImage.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = ((TodayBinding) getBinding()).dateText.getLayoutParams();
            // Only MarginLayoutParams carry a start margin; with any other type the margin is left
            // as it was.
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(AppContext.dpToPx(50.0f));
            }
            ((TodayBinding) getBinding()).dateText.setLayoutParams(marginLayoutParams);
        }
        // Listeners are attached after any mode-2 layout change.
        initListeners();
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // ThemeManager is reset, then refreshed, each time the view initializes; onDestroy resets
        // it again.
        themeManager.reset();
        themeManager.refresh();
        // Sends an event with an empty parameter map each time the view initializes.
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.emptyMap());
    }

    /**
     * Launches the collection in the fragment's lifecycleScope, so the coroutine is cancelled when
     * the fragment's lifecycle is destroyed.
     */
    @Override
    public void initData() {
        // Collects the verse flow and binds each verse.
        final class CollectVerseBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * State machine step: 0 before collection starts, 1 after the block has suspended
             * inside collectLatest.
             */
            public int label;

            /**
             * Builds a fresh block and runs it from its first step.
             */
            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((CollectVerseBlock) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            public CollectVerseBlock(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                // The incoming value is ignored; the block captures only the enclosing fragment.
                return new CollectVerseBlock(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A resume in state 1 means collectLatest has ended; throwOnFailure rethrows it if
                // it failed.
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        // Any state other than 0 or 1 is invalid for this two-step block.
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Flow flow = ThemeManager.INSTANCE.getPrimary();
                    // collectLatest cancels the collector still running for an older verse when a
                    // newer one arrives, so only the newest verse is sure to finish.
                    TodayTimesCollector collector = new TodayTimesCollector(TodayFragment.this, null);
                    // Set before the call, so a later resume takes the state-1 branch.
                    label = 1;
                    if (FlowKt.collectLatest(flow, collector, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CollectVerseBlock(null), 3, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            ThemeManager.INSTANCE.unregister(context);
        }
        ThemeManager.INSTANCE.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TodayBinding) getBinding()).moodIcon
                .setImageResource(Mood.RESOURCE_HELPER.getIconRes(PreferenceStore.INSTANCE.getString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "")));
        Context context = getContext();
        if (context != null) {
            AppWidgetHelper appWidgetHelper = AppWidgetHelper.INSTANCE;
            appWidgetHelper.updateWidget(context, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            appWidgetHelper.updateWidget(context, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
    }
}
