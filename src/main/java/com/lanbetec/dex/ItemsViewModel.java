/*
 * Keeps four state flows that all start at ValueHolder.EmptyValue and are filled from one fetch.
 * fetchItems marks them loading and runs ItemsViewModel$FetchTopItems. On success it stores the
 * first six items as featured and the full list as items, then calls loadAll. On failure it stores
 * error pairs in all four. loadAll uses LoadFlags to gate loadTrending and loadRecent. Each of
 * those waits for its source flow to finish, then publishes that list interleaved with
 * AdContainer.Loader entries. The suspend methods keep their resume point in a continuation label,
 * as Kotlin coroutines require.
 */
package com.lanbetec.dex;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import unnamed.ResultBox;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import android.app.Application;

import com.ads.banner.AdContainer;
import com.common.state.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import unnamed.AppViewModel;
import unnamed.CheckoutItem;
import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.flow.Flow;
import unnamed.CoroutineLauncher;
import unnamed.Interpolators2;
import unnamed.XorCipher;

public final class ItemsViewModel extends AppViewModel {
    /**
     * At most six items from the fetch; loadTrending reads it as its source.
     */
    public final MutableStateFlow featuredState;
    /**
     * The full fetched list; loadRecent reads it as its source.
     */
    public final MutableStateFlow itemsState;
    public final MutableStateFlow recentState;
    public final MutableStateFlow trendingState;
    /**
     * Read by loadAll and written by loadTrending and loadRecent, so the order of those calls
     * decides which loaders run.
     */
    public final ItemsViewModel$LoadFlags loadFlags;

    public ItemsViewModel(@NotNull Application application) {
        super(application);
        // One shared EmptyValue starts all four flows, so no flow is a CheckedValueWrapper before
        // fetchItems stores lists, and every guard that checks for one lets loading go ahead.
        ValueHolder.EmptyValue emptyValue = ValueHolder.EmptyValue.EMPTY;
        this.featuredState = StateFlowKt.MutableStateFlow(emptyValue);
        this.itemsState = StateFlowKt.MutableStateFlow(emptyValue);
        this.recentState = StateFlowKt.MutableStateFlow(emptyValue);
        this.trendingState = StateFlowKt.MutableStateFlow(emptyValue);
        this.loadFlags = new ItemsViewModel$LoadFlags();
    }

    public final MutableStateFlow getRecentState() {
        return this.recentState;
    }

    public final MutableStateFlow getItemsState() {
        return this.itemsState;
    }

    public final MutableStateFlow getTrendingState() {
        return this.trendingState;
    }

    public final MutableStateFlow getFeaturedState() {
        return this.featuredState;
    }

    /**
     * A static bridge that LoadAllContinuation uses to re-enter loadAll when it is resumed.
     */
    public static final Object accessLoadAll(ItemsViewModel viewModel, Continuation continuation) {
        return viewModel.loadAll(continuation);
    }

    /**
     * Resumes by label. Label 0 is a fresh call, label 1 means loadTrending has finished, and
     * label 2 means loadRecent has finished and the call simply returns.
     */
    public final Object loadAll(Continuation continuation) {
        final class LoadAllContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public LoadAllContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this frame as resuming, so the check below reuses it
                // instead of wrapping it in a new frame.
                this.label |= 0x80000000;
                return ItemsViewModel.accessLoadAll(ItemsViewModel.this, this);
            }
        }
        LoadAllContinuation frame;
        // The frame is reused only when it is this method's own type and carries the resume bit.
        // Subtracting MIN_VALUE clears that bit, which leaves the real label.
        if (continuation instanceof LoadAllContinuation
                && (((LoadAllContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadAllContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            // A fresh call gets a new frame at label 0, chained to the caller's continuation.
            frame = new LoadAllContinuation(continuation);
        }
        Object obj = frame.result;
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // Label 1 falls through to the recent check, just as a trending load that did not
            // suspend does.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Trending loads only when the firstLoad flag is already set and trending does not yet
            // hold a CheckedValueWrapper.
            if (this.loadFlags.isFirstLoad() && !(this.trendingState.getValue() instanceof ValueHolder.CheckedValueWrapper)) {
                frame.label = 1;
                // If loadTrending suspends, this frame is later resumed with label 1 and re-enters
                // at the branch above.
                if (loadTrending(frame) == suspended) {
                    return suspended;
                }
            }
        }
        // Recent loads only when refreshRequested is set and recent does not already hold a
        // CheckedValueWrapper; otherwise the call ends here.
        if (!this.loadFlags.isRefreshRequested() || this.recentState.getValue() instanceof ValueHolder.CheckedValueWrapper) {
            return Unit.INSTANCE;
        }
        // Label 2 makes a resume return straight away, because nothing follows the recent load.
        frame.label = 2;
        if (loadRecent(frame) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * First marks trending with toValueWrapper and sets firstLoad. If featured has not loaded yet,
     * it waits inside coroutineScope until the featured collector sees a CheckedValueWrapper or a
     * StringPair. Then it copies a StringPair into trending, or builds trending from the featured
     * list. Label 1 means the call was resumed after that wait.
     */
    public final Object loadTrending(Continuation continuation) {
        // Counts featured items in the loop below, so it must start at zero on every run.
        int index = 0;
        final class LoadTrendingContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public LoadTrendingContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= 0x80000000;
                return ItemsViewModel.this.loadTrending(this);
            }
        }
        LoadTrendingContinuation frame;
        if (continuation instanceof LoadTrendingContinuation
                && (((LoadTrendingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadTrendingContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadTrendingContinuation(continuation);
        }
        Object obj = frame.result;
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        // Breaking out of collect skips the wait when featured has already loaded. Breaking out of
        // failed records the throwable that ended the wait. Both paths reach the state-building
        // code.
        collect:
        {
            Throwable failure;
            failed:
            {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // On resume, the collector's CancellationException arrives as a failure
                        // result, and catching it here is how the wait ends.
                        ResultKt.throwOnFailure(obj);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    // The flag is set before any suspension, so loadAll sees firstLoad as true
                    // even while this call is still waiting.
                    this.loadFlags.setFirstLoad(true);
                    MutableStateFlow trending = this.trendingState;
                    trending.setValue(((ValueHolder) trending.getValue()).toValueWrapper());
                    // Featured already holds a list, so there is nothing to wait for.
                    if (this.featuredState.getValue() instanceof ValueHolder.CheckedValueWrapper) {
                        break collect;
                    }
                    try {
                        ResultBox.Companion companion = ResultBox.Companion;
                        // Waits until the featured items have either loaded or failed
                        final class TrendingCollectBlock extends SuspendLambda implements Function2<Object, Object, Object> {
                            public int label;

                            public final Object invoke(CoroutineScope coroutineScope, Continuation completion) {
                                return ((TrendingCollectBlock) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                            }

                            @Override
                            public Object invoke(Object scope, Object completion) {
                                return invoke((CoroutineScope) scope, (Continuation) completion);
                            }

                            public TrendingCollectBlock(Continuation completion) {
                                super(2, completion);
                            }

                            @Override
                            public final Continuation create(Object value, Continuation completion) {
                                return new TrendingCollectBlock(completion);
                            }

                            @Override
                            public final Object invokeSuspend(Object result) {
                                Object suspendedState = SuspendedResult.getCOROUTINE_SUSPENDED();
                                int state = this.label;
                                if (state != 0) {
                                    if (state != 1) {
                                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                                    }
                                    ResultKt.throwOnFailure(result);
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    Flow collectableFlow = ItemsViewModel.this.getFeaturedState();
                                    ItemsViewModel$TrendingCollectBlock$TrendingCollector collector = ItemsViewModel$TrendingCollectBlock$TrendingCollector.INSTANCE;
                                    this.label = 1;
                                    if (collectableFlow.collect(collector, this) == suspendedState) {
                                        return suspendedState;
                                    }
                                }
                                // This is reached only if collect returns normally, so the throw
                                // keeps the block from ever producing a value.
                                throw new KotlinNothingValueException();
                            }
                        }
                        TrendingCollectBlock trendingCollectBlock = new TrendingCollectBlock(null);
                        frame.label = 1;
                        // coroutineScope waits for the block. If it suspends, the frame, now at
                        // label 1, is resumed into the label 1 branch.
                        if (CoroutineScopeKt.coroutineScope(trendingCollectBlock, frame) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                }
                try {
                    // If the wait ever ended without throwing, this turns that into a failure too,
                    // so every waiting path ends in the same place.
                    throw new KotlinNothingValueException();
                } catch (Throwable th) {
                    failure = th;
                }
            }
            ResultBox.Companion companion2 = ResultBox.Companion;
            // The failure is wrapped and dropped, because the outcome is read from featuredState
            // below instead.
            ResultBox.wrap(ResultKt.createFailure(failure));
        }
        MutableStateFlow mutableStateFlow;
        Object result;
        // An error pair in featured is copied unchanged into trending.
        if (this.featuredState.getValue() instanceof ValueHolder.StringPair) {
            mutableStateFlow = this.trendingState;
            result = this.featuredState.getValue();
        } else {
            // Any other featured value is read as a list of CheckoutItem.
            List value = (List) ((ValueHolder) this.featuredState.getValue()).getValue();
            // A single string is shared by every Loader entry built in this call.
            String adUnit = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            List arrayList = new ArrayList<>();
            // Interleaves an extra entry between the items and pads short lists with one
            for (Object item : value) {
                int next = index + 1;
                // The index goes negative only after it wraps past Integer.MAX_VALUE, and that
                // case throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                CheckoutItem checkoutItem = (CheckoutItem) item;
                arrayList.add(new AdContainer.ResultHolder(checkoutItem));
                // A Loader follows the items at positions 3, 7, 11 and so on. For 9 items that
                // gives items 0 to 3, a Loader, items 4 to 7, a Loader, then item 8, for 11
                // entries in all.
                if (index > 0 && index % 4 == 3) {
                    arrayList.add(new AdContainer.Loader(adUnit, null));
                }
                index = next;
            }
            // With 2 items the list becomes 3 entries and with 0 items it is a lone Loader. With 4
            // items, the list already has 5 entries, so nothing is added.
            if (arrayList.size() < 4) {
                arrayList.add(new AdContainer.Loader(adUnit, null));
            }
            mutableStateFlow = this.trendingState;
            result = new ValueHolder.CheckedValueWrapper(arrayList);
        }
        // One write publishes either the copied error or the new list.
        mutableStateFlow.setValue(result);
        return Unit.INSTANCE;
    }

    /**
     * Mirrors loadTrending with itemsState as the source and recentState as the target. It sets
     * refreshRequested, marks recent with toValueWrapper, waits on the items collector unless
     * items has already loaded, and then copies an error or builds the interleaved list. Unlike
     * the trending path, a null item list produces a fresh error pair.
     */
    public final Object loadRecent(Continuation continuation) {
        // Counts items in the loop below, so it must start at zero on every run.
        int index = 0;
        final class LoadRecentContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public LoadRecentContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= 0x80000000;
                return ItemsViewModel.this.loadRecent(this);
            }
        }
        LoadRecentContinuation frame;
        if (continuation instanceof LoadRecentContinuation
                && (((LoadRecentContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadRecentContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadRecentContinuation(continuation);
        }
        Object obj = frame.result;
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        // Breaking out of collect skips the wait, and breaking out of failed records the throwable
        // that ended it. Both paths reach the state-building code.
        collect:
        {
            Throwable failure;
            failed:
            {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // On resume, the collector's CancellationException arrives here as a
                        // failure result, and catching it ends the wait.
                        ResultKt.throwOnFailure(obj);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    // The flag is set before any suspension, so loadAll sees refreshRequested as
                    // true while this call is still waiting.
                    this.loadFlags.setRefreshRequested(true);
                    MutableStateFlow recent = this.recentState;
                    recent.setValue(((ValueHolder) recent.getValue()).toValueWrapper());
                    // Items already holds a list, so there is nothing to wait for.
                    if (this.itemsState.getValue() instanceof ValueHolder.CheckedValueWrapper) {
                        break collect;
                    }
                    try {
                        ResultBox.Companion companion = ResultBox.Companion;
                        // Waits until the items have either loaded or failed
                        final class RecentCollectBlock extends SuspendLambda implements Function2<Object, Object, Object> {
                            public int label;

                            public final Object invoke(CoroutineScope coroutineScope, Continuation completion) {
                                return ((RecentCollectBlock) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                            }

                            @Override
                            public Object invoke(Object scope, Object completion) {
                                return invoke((CoroutineScope) scope, (Continuation) completion);
                            }

                            public RecentCollectBlock(Continuation completion) {
                                super(2, completion);
                            }

                            @Override
                            public final Continuation create(Object value, Continuation completion) {
                                return new RecentCollectBlock(completion);
                            }

                            @Override
                            public final Object invokeSuspend(Object result) {
                                Object suspendedState = SuspendedResult.getCOROUTINE_SUSPENDED();
                                int state = this.label;
                                if (state != 0) {
                                    if (state != 1) {
                                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                                    }
                                    ResultKt.throwOnFailure(result);
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    Flow collectableFlow = ItemsViewModel.this.getItemsState();
                                    ItemsViewModel$RecentCollectBlock$RecentCollector collector = ItemsViewModel$RecentCollectBlock$RecentCollector.INSTANCE;
                                    this.label = 1;
                                    if (collectableFlow.collect(collector, this) == suspendedState) {
                                        return suspendedState;
                                    }
                                }
                                throw new KotlinNothingValueException();
                            }
                        }
                        RecentCollectBlock recentCollectBlock = new RecentCollectBlock(null);
                        frame.label = 1;
                        // If coroutineScope suspends, the frame at label 1 is resumed into the
                        // label 1 branch above.
                        if (CoroutineScopeKt.coroutineScope(recentCollectBlock, frame) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                }
                try {
                    throw new KotlinNothingValueException();
                } catch (Throwable th) {
                    failure = th;
                }
            }
            ResultBox.Companion companion2 = ResultBox.Companion;
            // The failure is dropped, because the result is read from itemsState below.
            ResultBox.wrap(ResultKt.createFailure(failure));
        }
        MutableStateFlow mutableStateFlow;
        Object result;
        // An error pair in items is copied unchanged into recent.
        if (this.itemsState.getValue() instanceof ValueHolder.StringPair) {
            mutableStateFlow = this.recentState;
            result = this.itemsState.getValue();
        } else {
            List value = (List) ((ValueHolder) this.itemsState.getValue()).getValue();
            // When getValue gives null, recent receives a new StringPair instead of an empty or
            // padded list.
            if (value == null) {
                mutableStateFlow = this.recentState;
                result = new ValueHolder.StringPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            } else {
                String adUnit = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                List arrayList = new ArrayList<>();
                // Interleaves an extra entry between the items and pads short lists with one
                for (Object item : value) {
                    int next = index + 1;
                    // The index goes negative only after it wraps past Integer.MAX_VALUE, and that
                    // case throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    CheckoutItem checkoutItem = (CheckoutItem) item;
                    arrayList.add(new AdContainer.ResultHolder(checkoutItem));
                    // The same pattern as trending applies: for 9 items there are 11 entries, with
                    // a Loader after items 3 and 7.
                    if (index > 0 && index % 4 == 3) {
                        arrayList.add(new AdContainer.Loader(adUnit, null));
                    }
                    index = next;
                }
                // With 3 items the result is 3 ResultHolder entries plus one Loader.
                if (arrayList.size() < 4) {
                    arrayList.add(new AdContainer.Loader(adUnit, null));
                }
                mutableStateFlow = this.recentState;
                result = new ValueHolder.CheckedValueWrapper(arrayList);
            }
        }
        mutableStateFlow.setValue(result);
        return Unit.INSTANCE;
    }

    /**
     * Applies toValueWrapper to each of the four states in turn. fetchItems calls it right before
     * starting the fetch.
     */
    public final void setLoadingStates() {
        MutableStateFlow mutableStateFlow = this.featuredState;
        mutableStateFlow.setValue(((ValueHolder) mutableStateFlow.getValue()).toValueWrapper());
        MutableStateFlow mutableStateFlow2 = this.itemsState;
        mutableStateFlow2.setValue(((ValueHolder) mutableStateFlow2.getValue()).toValueWrapper());
        MutableStateFlow mutableStateFlow3 = this.recentState;
        mutableStateFlow3.setValue(((ValueHolder) mutableStateFlow3.getValue()).toValueWrapper());
        MutableStateFlow mutableStateFlow4 = this.trendingState;
        mutableStateFlow4.setValue(((ValueHolder) mutableStateFlow4.getValue()).toValueWrapper());
    }

    /**
     * Replaces all four states with a new StringPair each, discarding any lists already stored.
     * The collectors treat such a pair as finished, and both loaders copy it straight through.
     */
    public final void setErrorStates() {
        this.featuredState.setValue(new ValueHolder.StringPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{})));
        this.itemsState.setValue(new ValueHolder.StringPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{})));
        this.recentState.setValue(new ValueHolder.StringPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{})));
        this.trendingState.setValue(new ValueHolder.StringPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{})));
    }

    /**
     * Fetches once and fills every state. It returns at once if items has already loaded.
     * Otherwise it marks the states loading, runs FetchTopItems on the dispatcher from
     * Interpolators2.getStandardInterpolator(), and stores the result or the error states. After a
     * success it calls loadAll. Label 1 is the resume point after the fetch, and label 2 is the
     * resume point after loadAll.
     */
    public final Object fetchItems(Continuation continuation) {
        final class FetchItemsContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public FetchItemsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= 0x80000000;
                return ItemsViewModel.this.fetchItems(this);
            }
        }
        FetchItemsContinuation itemsViewModel$fetchItems$1;
        if (continuation instanceof FetchItemsContinuation
                && (((FetchItemsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            itemsViewModel$fetchItems$1 = (FetchItemsContinuation) continuation;
            itemsViewModel$fetchItems$1.label -= Integer.MIN_VALUE;
        } else {
            itemsViewModel$fetchItems$1 = new FetchItemsContinuation(continuation);
        }
        Object obj = itemsViewModel$fetchItems$1.result;
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int label = itemsViewModel$fetchItems$1.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // Label 1 means obj holds the boxed result of withContext, and control falls through
            // to unboxing it.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // A loaded items list makes repeated calls do nothing, so no second fetch starts.
            if (this.itemsState.getValue() instanceof ValueHolder.CheckedValueWrapper) {
                return Unit.INSTANCE;
            }
            setLoadingStates();
            CoroutineDispatcher standardInterpolator = Interpolators2.getStandardInterpolator();
            ItemsViewModel$FetchTopItems itemsViewModel$FetchTopItems = new ItemsViewModel$FetchTopItems(null);
            itemsViewModel$fetchItems$1.label = 1;
            // The boxed list comes back either directly or through a resume into the label 1
            // branch.
            obj = BuildersKt.withContext(standardInterpolator, itemsViewModel$FetchTopItems, itemsViewModel$fetchItems$1);
            if (obj == suspended) {
                return suspended;
            }
        }
        Object fetchedItems = ResultBox.unbox(obj);
        // A failed fetch sets all four error states and skips loadAll.
        if (ResultBox.isFailure(fetchedItems)) {
            setErrorStates();
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(fetchedItems);
        List list = (List) fetchedItems;
        if (!(this.featuredState.getValue() instanceof ValueHolder.CheckedValueWrapper)) {
            // For a fetch of 10 items, featured gets items 0 to 5; for 4 items it gets all 4.
            // subList is a view over the same list that items stores. An already loaded featured
            // state is kept as it is.
            this.featuredState.setValue(new ValueHolder.CheckedValueWrapper(list.subList(0, RangesKt.coerceAtMost(list.size(), 6))));
        }
        // Items always gets the full fetched list, even when featured was kept.
        this.itemsState.setValue(new ValueHolder.CheckedValueWrapper(list));
        itemsViewModel$fetchItems$1.label = 2;
        // loadAll runs only after featured and items both hold lists, so any loader it starts
        // finds its source loaded and skips the wait.
        if (loadAll(itemsViewModel$fetchItems$1) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
