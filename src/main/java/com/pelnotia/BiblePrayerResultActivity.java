/*
 * Shows the check-in results as a horizontal list and selects the newest item that has a check-in.
 * On creation it tracks an event, wires the back button and the RecyclerView, shows a banner ad,
 * starts collecting the view model's state, asks the view model to load check-ins and reports the
 * screen. Each list the state emits goes to ResultListCollector, which replaces the adapter's
 * items and then calls applyList to schedule the selection. The adapter and the view model are
 * built lazily on first access, and the static bridge methods let the coroutine classes and the
 * posted Runnable reach them.
 */
package com.pelnotia;

import kotlin.collections.MapsKt;
import unnamed.ResultBox;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AndroidHelpers;
import unnamed.BaseActivity;
import unnamed.AdMessageView;
import unnamed.CheckinItem;
import unnamed.CheckinItemsModel;
import unnamed.CoroutineLauncher;
import unnamed.DelegatingAdsFacade;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.LayoutResources;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.Logger2;
import unnamed.ResultAdapter;
import unnamed.CheckInBindingBase;
import unnamed.ScreenTracker;
import unnamed.SpacingItemDecoration;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class BiblePrayerResultActivity extends BaseActivity {
    /**
     * Built on first getAdapter() call, so the RecyclerView and the collector always share this
     * one instance.
     */
    public final LazyValue adapter;
    /**
     * Resolved lazily because ViewModelProvider needs the activity to exist and is only queried on
     * first getViewModel() call.
     */
    public final LazyValue viewModel;

    /**
     * The layout resource goes to BaseActivity, which is expected to inflate it and expose the
     * binding used below.
     */
    public BiblePrayerResultActivity() {
        super(LayoutResources.activity_bible_prayer_result);
        BiblePrayerResultActivity activity = this;
        viewModel = LazyFactory.lazy(() -> createViewModel(activity));
        adapter = LazyFactory.lazy(() -> createAdapter());
    }

    /**
     * Static bridge used by ResultListCollector to reach the lazy adapter.
     */
    public static final ResultAdapter adapterOf(BiblePrayerResultActivity biblePrayerResultActivity) {
        return biblePrayerResultActivity.getAdapter();
    }

    /**
     * Static bridge used by ResultListCollector once the adapter holds the new list.
     */
    public static final void applyList(BiblePrayerResultActivity biblePrayerResultActivity, List<CheckinItem> list) {
        biblePrayerResultActivity.scrollToLastSelected(list);
    }

    /**
     * Creates a new, empty adapter on every call, so it is only reached through the lazy field.
     */
    public static final ResultAdapter createAdapter() {
        return new ResultAdapter();
    }

    /**
     * The provider is scoped to this activity, so repeated lookups return the same
     * CheckinItemsModel for the activity's lifetime.
     */
    public static final CheckinItemsModel createViewModel(BiblePrayerResultActivity biblePrayerResultActivity) {
        return (CheckinItemsModel) new ViewModelProvider(biblePrayerResultActivity).get(CheckinItemsModel.class);
    }

    /**
     * Back-button handler: tracks an event with no parameters, then finishes the activity; it
     * returns Unit because the debounced listener expects a Kotlin function.
     */
    public static final Unit onBackClicked(BiblePrayerResultActivity activity, View view) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), MapsKt.emptyMap());
        activity.finish();
        return Unit.INSTANCE;
    }

    public static final CheckinItemsModel viewModelOf(BiblePrayerResultActivity biblePrayerResultActivity) {
        return biblePrayerResultActivity.getViewModel();
    }

    /**
     * Called from the delayed Runnable in scrollToLastSelected with the index found there.
     */
    public static final void scrollTo(BiblePrayerResultActivity biblePrayerResultActivity, int i) {
        biblePrayerResultActivity.getAdapter().selectItem(i);
    }

    /**
     * Views are set up before the state is collected, so the adapter is attached when the first
     * list arrives.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), MapsKt.emptyMap());
        setupViews();
        loadBannerAd();
        // Populates the view model's state, which the coroutine started in loadBannerAd turns into
        // adapter updates.
        getViewModel().loadCheckins();
        ScreenTracker.INSTANCE.trackScreen(this, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    public final ResultAdapter getAdapter() {
        return (ResultAdapter) this.adapter.getValue();
    }

    public final CheckinItemsModel getViewModel() {
        return (CheckinItemsModel) this.viewModel.getValue();
    }

    /**
     * Shows the banner in the binding's bannerContainer and also launches the coroutine that
     * collects the check-in state.
     */
    public final void loadBannerAd() {
        DelegatingAdsFacade ads = DelegatingAdsFacade.INSTANCE;
        String placement = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        FrameLayout bannerContainer = ((CheckInBindingBase) getBinding()).bannerContainer;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        ads.showBanner(placement, bannerContainer, this, new AdMessageView(), new ResultCallback());

        // Collects the view model's state and hands each emitted list to ResultListCollector.
        final class LoadPrayersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * State-machine step: 0 before collecting, 1 after collectLatest has been entered.
             */
            public int label;

            /**
             * Each call makes a fresh instance through create and runs it from its start.
             */
            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((LoadPrayersCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            public LoadPrayersCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new LoadPrayersCoroutine(continuation);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Any label other than 0 or 1 is an invalid resume and throws.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    // Resumed after collectLatest ended; a failed result, such as cancellation, is
                    // rethrown here.
                    ResultKt.throwOnFailure($result);
                } else {
                    ResultKt.throwOnFailure($result);
                    StateFlow state = BiblePrayerResultActivity.viewModelOf(BiblePrayerResultActivity.this).getState();
                    ResultListCollector collector = new ResultListCollector(BiblePrayerResultActivity.this, null);
                    this.label = 1;
                    // collectLatest cancels the collector still running for an older value when a
                    // newer list is emitted; if it suspends, the label of 1 tells the resumed call
                    // to take the branch above.
                    if (FlowKt.collectLatest(state, collector, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Runs in the lifecycle scope, so collection stops when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadPrayersCoroutine(null), 3, null);
    }

    /**
     * Walks the list backwards to find the last item with a check-in. For five items where only
     * indices 1 and 3 have one, previous() returns 4, then 3, and nextIndex() then gives 3. An
     * empty list or one with no check-ins leaves index at -1, and nothing is scheduled.
     */
    public final void scrollToLastSelected(List<CheckinItem> items) {
        Object result;
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            ListIterator<CheckinItem> listIterator = items.listIterator(items.size());
            int index = -1;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                } else if (listIterator.previous().isHasCheckin()) {
                    // After previous(), nextIndex() equals the index of the element just returned.
                    index = listIterator.nextIndex();
                    break;
                }
            }
            if (index != -1) {
                BiblePrayerResultActivity biblePrayerResultActivity = this;
                // Copied into a final local so the Runnable can capture it.
                final int i = index;
                // Delayed so the list has been laid out before selecting.
                ((CheckInBindingBase) getBinding()).recyclerView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BiblePrayerResultActivity.scrollTo(biblePrayerResultActivity, i);
                    }
                }, 200L);
            }
            // Success and failure are both wrapped, so one exceptionOrNull check below handles
            // every outcome.
            result = ResultBox.wrap(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure(th));
        }
        // Any throwable from the search or the posting is only logged at debug level and never
        // rethrown.
        Throwable exceptionOrNull = ResultBox.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), String.valueOf(exceptionOrNull.getMessage()));
        }
    }

    /**
     * Sets up the back button with a debounced listener and the horizontal RecyclerView that shows
     * the adapter.
     */
    public final void setupViews() {
        ImageView imageView = ((CheckInBindingBase) getBinding()).backButton;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        BiblePrayerResultActivity activity = this;
        AndroidHelpers.setDebouncedClickListener(imageView, view -> onBackClicked(activity, view));
        RecyclerView recyclerView = ((CheckInBindingBase) getBinding()).recyclerView;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        recyclerView.setAdapter(getAdapter());
        Context context = recyclerView.getContext();
        // Orientation 0 is horizontal and false keeps the normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        Context context2 = recyclerView.getContext();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        recyclerView.addItemDecoration(new SpacingItemDecoration(context2, 16, 0, true));
    }
}
