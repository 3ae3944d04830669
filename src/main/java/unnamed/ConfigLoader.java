/*
 * Builds one live ConfigSnapshot by running four ConfigProvider flows against the latest values
 * map from RemoteConfigManager. Each new values map restarts the pipeline. Every provider is
 * observed with the app context and that map. Their latest ConfigEntry values are combined and
 * folded by mergeResults into one snapshot, which is then combined with the manager's own state
 * flow so that failed entries from both can be logged and reported before the provider snapshot is
 * passed on. The result is held in a StateFlow that starts eagerly in a supervisor scope on the
 * default dispatcher, and start launches a collector that logs each value it receives.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * Apart from its static fields it holds no state; INSTANCE is passed to the static accessors at
 * the end so that the nested coroutine classes can reach the instance methods.
 */
public final class ConfigLoader {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    /**
     * A SupervisorJob keeps a failing child coroutine from cancelling the scope or its other
     * children, and work runs on Dispatchers.Default. Nothing in this class cancels the scope, so
     * the shared flow and any collector launched by start stay active once started.
     */
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    /**
     * Built once, on the first getProviders call, from createProviders; Kotlin's lazy is
     * synchronized by default, so concurrent first calls share one list.
     */
    public static final Lazy providers =
            LazyKt.lazy(ConfigLoader::createProviders);

    /**
     * Created on the first getMergedFlow call. Because stateIn uses SharingStarted.Eagerly, that
     * first access starts the upstream pipeline in scope at once, whether or not start has been
     * called.
     */
    public static final Lazy mergedFlow =
            LazyKt.lazy(ConfigLoader::createMergedFlow);

    /**
     * Read again from the RemoteConfigManager singleton on every call, so each restart of the
     * pipeline observes providers with whatever context the manager holds at that moment.
     */
    public final Context getContext() {
        return RemoteConfigManager.Companion
                .getInstance()
                .getAppContext();
    }

    public final List getProviders() {
        return (List) providers.getValue();
    }

    public final StateFlow getMergedFlow() {
        return (StateFlow) mergedFlow.getValue();
    }

    /**
     * Creates the merged flow, which begins sharing at once, and launches one coroutine that keeps
     * collecting it. Nothing guards against repeat calls, so each call to start launches another
     * collector, and each collector logs every snapshot.
     */
    public final void start() {
        StateFlow flow = getMergedFlow();

        CoroutineLauncher.launch(
                scope,
                null,
                null,
                new CollectLauncher(flow, null),
                3,
                null
        );
    }

    /**
     * Coroutine body for the launch in start, written as a suspend state machine: label 0 starts
     * collecting, and label 1 is the point of resumption after collect suspends.
     */
    public static final class CollectLauncher
            extends SuspendLambda
            implements Function2<Object, Object, Object> {

        public final StateFlow stateFlow;
        /**
         * Set to 1 before collect is called, so a resumption after suspension takes the case 1
         * branch instead of starting a second collection.
         */
        public int label;

        public CollectLauncher(StateFlow stateFlow, Continuation continuation) {
            super(2, continuation);
            this.stateFlow = stateFlow;
        }

        @Override
        public final Continuation create(
                Object value,
                Continuation continuation
        ) {
            // Each invocation gets a fresh instance so that every launched coroutine has its own
            // label; the scope argument is not used.
            return new CollectLauncher(stateFlow, continuation);
        }

        public final Object invoke(
                CoroutineScope scope,
                Continuation continuation
        ) {
            // Runs the new instance from label 0, with Unit as the initial result.
            return (
                    (CollectLauncher) create(
                            scope,
                            continuation
                    )
            ).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object value, Object continuation) {
            // The untyped Function2 entry point only casts its arguments and forwards them.
            return invoke((CoroutineScope) value, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended =
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();

            switch (label) {
                case 0:
                    // Rethrows if the coroutine was started with a failure result.
                    ResultKt.throwOnFailure(result);

                    SharedFlow collectable = stateFlow;
                    FlowCollector collector =
                            NoopCollector.INSTANCE;

                    label = 1;
                    // When collect suspends, the marker is returned and this method is entered
                    // again later with label 1.
                    if (collectable.collect(collector, this)
                            == suspended) {
                        return suspended;
                    }
                    break;

                case 1:
                    // On resumption, an exception raised by collect arrives in result and is
                    // rethrown here, which ends the coroutine.
                    ResultKt.throwOnFailure(result);
                    break;

                // Any label other than 0 or 1 means the state machine was resumed in an invalid
                // state.
                default:
                    throw new IllegalStateException(
                            XorCipher.decodeToString(new byte[]{}, new byte[]{})
                    );
            }

            // Collecting a state flow never completes normally
            throw new KotlinNothingValueException();
        }

        /**
         * Collector that does not read the emitted value: for each snapshot it writes one debug
         * log line and returns without suspending.
         */
        public static final class NoopCollector
                implements FlowCollector {

            public static final NoopCollector INSTANCE =
                    new NoopCollector();

            @Override
            public final Object emit(
                    Object value,
                    Continuation continuation
            ) {
                Logger2.debug(
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})
                );

                return Unit.INSTANCE;
            }
        }
    }

    public static final StateFlow createMergedFlow() {
        // Until the first provider snapshot arrives, readers of the state flow's value see the
        // initial PENDING snapshot with an empty map. The StateFlow also drops any new snapshot
        // that is equal by equals to the one it holds.
        return kotlinx.coroutines.flow.FlowKt.stateIn(
                INSTANCE.loadFlow(),
                scope,
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(),
                new ConfigSnapshot(
                        ConfigStatus.PENDING,
                        MapsKt.emptyMap()
                )
        );
    }

    public final Flow loadFlow() {
        // As soon as a new map arrives, transformLatest cancels the pipeline built for the
        // previous map, so only the providers for the newest map are observed. cancellable adds a
        // cancellation check before each emission passes downstream.
        return kotlinx.coroutines.flow.FlowKt.cancellable(
                kotlinx.coroutines.flow.FlowKt.transformLatest(
                        RemoteConfigManager.Companion
                                .getInstance()
                                .getValuesFlow(),
                        new LoadProvidersContinuation(null)
                )
        );
    }

    /**
     * Transform block for transformLatest: it receives the downstream collector and one values
     * map, builds the provider pipeline for that map and forwards all of its snapshots.
     */
    public static final class LoadProvidersContinuation
            extends SuspendLambda
            implements Function3<Object, Object, Object, Object> {

        public int label;
        /**
         * Holds the downstream FlowCollector. It and value are set by invoke before invokeSuspend
         * runs.
         */
        public Object collector;
        /**
         * Holds the values map for this run of the transform.
         */
        public Object value;

        public LoadProvidersContinuation(Continuation continuation) {
            super(3, continuation);
        }

        public final Object invoke(
                FlowCollector collector,
                Object value,
                Continuation continuation
        ) {
            // A new instance for each upstream value keeps a restarted transform from sharing
            // label or fields with the run it replaces.
            LoadProvidersContinuation loader =
                    new LoadProvidersContinuation(continuation);

            loader.collector = collector;
            loader.value = value;

            return loader.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object collector, Object value, Object continuation) {
            return invoke((FlowCollector) collector, value, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended =
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();

            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);

                    FlowCollector outputCollector =
                            (FlowCollector) collector;

                    Map entriesMap =
                            (Map) value;

                    // The lazy list is built once, so the same provider objects are used on every
                    // restart, but observe is called on them again each time.
                    List providerList =
                            ConfigLoader.providersOf(ConfigLoader.INSTANCE);

                    // The size of the provider list is used as the capacity hint; 10 applies only
                    // when the source is not a Collection.
                    ArrayList providerFlows =
                            new ArrayList<>(
                                    CollectionsKt.collectionSizeOrDefault(
                                            providerList,
                                            10
                                    )
                            );

                    // Each provider is asked for a new flow of entries for the current context and
                    // values map. The order of this list fixes each provider's slot in the
                    // combined array.
                    for (Object item : providerList) {
                        providerFlows.add(
                                ((ConfigProvider) item).observe(
                                        ConfigLoader.contextOf(ConfigLoader.INSTANCE),
                                        entriesMap
                                )
                        );
                    }

                    Flow resultFlow;
                    // With no provider flows there is nothing to combine, so a single PENDING
                    // snapshot with an empty map is emitted and the transform completes.
                    if (providerFlows.isEmpty()) {
                        resultFlow = kotlinx.coroutines.flow.FlowKt.flowOf(
                                new ConfigSnapshot(
                                        ConfigStatus.PENDING,
                                        MapsKt.emptyMap()
                                )
                        );
                    } else {
                        // Copies the provider flows into an array, the form that combineInternal
                        // takes.
                        Flow[] entryFlows =
                                (Flow[]) ((Collection) CollectionsKt.toList(
                                        providerFlows
                                )).toArray(new Flow[0]);

                        // Slot 0 holds the snapshot flow built from the providers and slot 1 the
                        // manager's state flow. ResultReporter reads them by these indices, so
                        // swapping them changes which snapshot is emitted.
                        Flow[] snapshotFlows =
                                (Flow[]) ((Collection) CollectionsKt.toList(
                                        CollectionsKt.listOf(
                                                new Flow[]{
                                                        new ArrayFlow(entryFlows),
                                                        RemoteConfigManager
                                                                .Companion
                                                                .getInstance()
                                                                .getStateFlow()
                                                }
                                        )
                                )).toArray(new Flow[0]);

                        resultFlow = new MergeFlow(snapshotFlows);
                    }

                    // Set before emitAll, so that a resumption after suspension lands in case 1.
                    label = 1;

                    // emitAll forwards every snapshot from resultFlow until that flow completes or
                    // transformLatest cancels it for a newer map.
                    if (kotlinx.coroutines.flow.FlowKt.emitAll(
                            outputCollector,
                            resultFlow,
                            this
                    ) == suspended) {
                        return suspended;
                    }
                    break;

                case 1:
                    ResultKt.throwOnFailure(result);
                    break;

                default:
                    throw new IllegalStateException(
                            XorCipher.decodeToString(new byte[]{}, new byte[]{})
                    );
            }

            // Reached when emitAll finishes; this run of the transform is then done until the next
            // values map arrives.
            return Unit.INSTANCE;
        }
    }

    /**
     * Folds one ConfigEntry per provider into a snapshot. Entries are keyed by name in a
     * LinkedHashMap in first-insertion order, and a later entry with a duplicate name replaces the
     * earlier value but keeps its position. For statuses [PASSED, FAILED] the result is FAILED,
     * for [PASSED, PENDING] it is PENDING, for [PASSED, PASSED] it is PASSED, and an empty list
     * gives PENDING.
     */
    public final ConfigSnapshot mergeResults(List results) {
        Iterable entries = (Iterable) results;

        // The initial capacity is derived from the entry count but is never below 16.
        int capacity =
                RangesKt.coerceAtLeast(
                        MapsKt.mapCapacity(
                                CollectionsKt.collectionSizeOrDefault(
                                        entries,
                                        10
                                )
                        ),
                        16
                );

        Map indexedEntries = new LinkedHashMap<>(capacity);
        for (Object entry : entries) {
            indexedEntries.put(((ConfigEntry) entry).getName(), entry);
        }

        // A plain copy of the input, in the same order.
        List sortedEntries =
                CollectionsKt.toList(
                        entries
                );

        // Any failed entry fails the whole snapshot; it passes only if every entry passed
        boolean anyFailed = false;
        for (Object entry : sortedEntries) {
            if (((ConfigEntry) entry).getStatus() == ConfigStatus.FAILED) {
                anyFailed = true;
                break;
            }
        }

        ConfigStatus status;
        if (anyFailed) {
            status = ConfigStatus.FAILED;
        } else {
            boolean allPassed = true;
            for (Object entry : sortedEntries) {
                if (((ConfigEntry) entry).getStatus() != ConfigStatus.PASSED) {
                    allPassed = false;
                    break;
                }
            }
            // The isEmpty check stops an empty input from counting as all passed, since the loop
            // above leaves allPassed true when there are no entries.
            if (allPassed && !sortedEntries.isEmpty()) {
                status = ConfigStatus.PASSED;
            } else {
                status = ConfigStatus.PENDING;
            }
        }

        return new ConfigSnapshot(
                status,
                indexedEntries
        );
    }

    /**
     * Combines the provider flows. Nothing is emitted until every provider flow has emitted at
     * least once; after that, each new value from any of them yields an array of the latest
     * entries, one per slot, which ArrayCollector turns into a snapshot.
     */
    public static final class ArrayFlow
            implements Flow {

        public final Flow[] flows;

        public ArrayFlow(Flow[] flows) {
            this.flows = flows;
        }

        @Override
        public Object collect(
                FlowCollector collector,
                Continuation continuation
        ) {
            // ArrayFactory decides the element type of the array handed to the transform, and
            // ArrayCollector is the transform itself.
            Object result = CombineKt.combineInternal(
                    collector,
                    flows,
                    new ArrayFactory(flows),
                    new ArrayCollector(null),
                    continuation
            );

            // A suspension marker is passed up unchanged; any other return value means the combine
            // has finished.
            if (result ==
                    IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }

            return Unit.INSTANCE;
        }

        public static final class ArrayFactory
                implements Function0 {

            public final Flow[] flows;

            public ArrayFactory(Flow[] flows) {
                this.flows = flows;
            }

            @Override
            public final Object[] invoke() {
                // A ConfigEntry array of the same length as flows, so that ArrayCollector can cast
                // the array it receives directly.
                return new ConfigEntry[flows.length];
            }
        }

        /**
         * Transform for ArrayFlow: turns the array of latest entries into a list, merges it
         * through mergeResults and emits the resulting snapshot downstream.
         */
        public static final class ArrayCollector
                extends SuspendLambda
                implements Function3<Object, Object, Object, Object> {

            public int label;
            public Object collector;
            public Object value;

            public ArrayCollector(Continuation continuation) {
                super(3, continuation);
            }

            public final Object invoke(
                    FlowCollector collector,
                    Object[] value,
                    Continuation continuation
            ) {
                // A new instance per combined array keeps label and fields separate between
                // emissions.
                ArrayCollector loader =
                        new ArrayCollector(continuation);

                loader.collector = collector;
                loader.value = value;

                return loader.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object collector, Object value, Object continuation) {
                return invoke((FlowCollector) collector, (Object[]) value, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended =
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();

                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(result);

                        FlowCollector outputCollector =
                                (FlowCollector) collector;

                        Object[] values =
                                (Object[]) value;

                        List mappedList =
                                ArraysKt.toList(
                                        (ConfigEntry[]) values
                                );

                        ConfigSnapshot snapshot =
                                mergeOf(
                                        ConfigLoader.INSTANCE,
                                        mappedList
                                );

                        // Set before emit, so that a resumption after suspension lands in case 1.
                        label = 1;

                        if (outputCollector.emit(
                                snapshot,
                                this
                        ) == suspended) {
                            return suspended;
                        }
                        break;

                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;

                    default:
                        throw new IllegalStateException(
                                XorCipher.decodeToString(new byte[]{}, new byte[]{})
                        );
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Combines the provider snapshot flow with the manager's state flow in the same way as
     * ArrayFlow, but with ConfigSnapshot arrays and ResultReporter as the transform.
     */
    public static final class MergeFlow
            implements Flow {

        public final Flow[] flows;

        public MergeFlow(Flow[] flows) {
            this.flows = flows;
        }

        @Override
        public Object collect(
                FlowCollector collector,
                Continuation continuation
        ) {
            Object result = CombineKt.combineInternal(
                    collector,
                    flows,
                    new ResultArrayFactory(flows),
                    new ResultReporter(null),
                    continuation
            );

            if (result ==
                    IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }

            return Unit.INSTANCE;
        }

        public static final class ResultArrayFactory
                implements Function0 {

            public final Flow[] flows;

            public ResultArrayFactory(Flow[] flows) {
                this.flows = flows;
            }

            @Override
            public final Object[] invoke() {
                // The array is typed as ConfigSnapshot, so both combined flows are expected to
                // carry snapshots.
                return new ConfigSnapshot[flows.length];
            }
        }

        /**
         * Transform for MergeFlow: it gathers the FAILED entries of both snapshots, logs each
         * group, reports them together if any exist, and then emits only slot 0.
         */
        public static final class ResultReporter
                extends SuspendLambda
                implements Function3<Object, Object, Object, Object> {

            public int label;
            public Object collector;
            public Object value;

            public ResultReporter(Continuation continuation) {
                super(3, continuation);
            }

            public final Object invoke(
                    FlowCollector collector,
                    Object[] value,
                    Continuation continuation
            ) {
                ResultReporter reporter =
                        new ResultReporter(continuation);

                reporter.collector = collector;
                reporter.value = value;

                return reporter.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object collector, Object value, Object continuation) {
                return invoke((FlowCollector) collector, (Object[]) value, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended =
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();

                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(result);

                        FlowCollector outputCollector =
                                (FlowCollector) collector;

                        ConfigSnapshot[] values =
                                (ConfigSnapshot[]) (Object[]) value;

                        // Slot 0 is the snapshot merged from the providers, and it is the one that
                        // gets emitted.
                        ConfigSnapshot mainSnapshot =
                                values[0];

                        // Slot 1 is the latest value of the manager's state flow; it only adds
                        // failed entries to the logging and reporting.
                        ConfigSnapshot fallbackSnapshot =
                                values[1];

                        List failedEntries =
                                new ArrayList();

                        // Slot 1's failures are gathered first, so they come first in the report.
                        if (fallbackSnapshot != null) {
                            Collection fallbackFailed =
                                    new ArrayList();

                            for (Object entry : fallbackSnapshot.getEntries().values()) {
                                if (((ConfigEntry) entry).getStatus() == ConfigStatus.FAILED) {
                                    fallbackFailed.add(entry);
                                }
                            }

                            // With limit -1, joinToString joins every name without truncation, so
                            // the "..." marker is not applied; ErrorKeyFormatter supplies each
                            // entry's name.
                            Logger2.debug(
                                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                    new StringBuilder()
                                            .append(XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                                            .append(CollectionsKt.joinToString(
                                                    fallbackFailed,
                                                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                                    "",
                                                    "",
                                                    -1,
                                                    "...",
                                                    ErrorKeyFormatter.INSTANCE
                                            ))
                                            .toString()
                            );
                            failedEntries.addAll(fallbackFailed);
                        }

                        if (mainSnapshot != null) {
                            Collection mainFailed =
                                    new ArrayList();

                            for (Object entry : mainSnapshot.getEntries().values()) {
                                if (((ConfigEntry) entry).getStatus() == ConfigStatus.FAILED) {
                                    mainFailed.add(entry);
                                }
                            }

                            // Same kind of log line for slot 0's failures, with names supplied by
                            // WarningKeyFormatter.
                            Logger2.debug(
                                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                    XorCipher.decodeToString(new byte[]{}, new byte[]{})
                                            + CollectionsKt.joinToString(
                                                    mainFailed,
                                                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                                    "",
                                                    "",
                                                    -1,
                                                    "...",
                                                    WarningKeyFormatter.INSTANCE
                                            )
                            );
                            failedEntries.addAll(mainFailed);
                        }

                        // The report runs on every combined emission that has a failure, so an
                        // entry that stays FAILED is reported again each time either slot changes.
                        // Example: one FAILED entry in slot 1 and one in slot 0 give one report
                        // whose single map value joins both names, slot 1's first.
                        if (!failedEntries.isEmpty()) {
                            ErrorReporterHolder holder =
                                    RemoteConfigManager.Companion
                                            .getInstance()
                                            .getListener();

                            // When the listener holder or its reporter is absent, the failures are
                            // only logged.
                            if (holder != null) {
                                ErrorReporter2 reporter =
                                        holder.getReporter();

                                if (reporter != null) {
                                    reporter.report(
                                            XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                            MapsKt.mapOf(
                                                    TuplesKt.to(
                                                            XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                                            CollectionsKt.joinToString(
                                                                    failedEntries,
                                                                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                                                    "",
                                                                    "",
                                                                    -1,
                                                                    "...",
                                                                    MessageKeyFormatter.INSTANCE
                                                            )
                                                    )
                                            )
                                    );
                                }
                            }
                        }

                        label = 1;

                        // Slot 0 is emitted even when it was slot 1 that changed, so an update to
                        // the manager's state flow re-emits the current provider snapshot; the
                        // downstream StateFlow drops it if it equals the value it holds.
                        if (outputCollector.emit(
                                mainSnapshot,
                                this
                        ) == suspended) {
                            return suspended;
                        }
                        break;

                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;

                    default:
                        throw new IllegalStateException(
                                XorCipher.decodeToString(new byte[]{}, new byte[]{})
                        );
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Maps an entry to its name for the slot 1 log line; the name is returned unchanged.
     */
    public static final class ErrorKeyFormatter
            implements Function1 {

        public static final ErrorKeyFormatter INSTANCE =
                new ErrorKeyFormatter();

        public final CharSequence nameOf(
                ConfigEntry entry
        ) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            return entry.getName();
        }

        @Override
        public Object invoke(Object entry) {
            return nameOf((ConfigEntry) entry);
        }
    }

    /**
     * Maps an entry to its name for the slot 0 log line; the name is returned unchanged.
     */
    public static final class WarningKeyFormatter
            implements Function1 {

        public static final WarningKeyFormatter INSTANCE =
                new WarningKeyFormatter();

        public final CharSequence nameOf(
                ConfigEntry entry
        ) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            return entry.getName();
        }

        @Override
        public Object invoke(Object entry) {
            return nameOf((ConfigEntry) entry);
        }
    }

    /**
     * Maps an entry to its name for the joined value in the report; the name is returned
     * unchanged.
     */
    public static final class MessageKeyFormatter
            implements Function1 {

        public static final MessageKeyFormatter INSTANCE =
                new MessageKeyFormatter();

        public final CharSequence nameOf(
                ConfigEntry entry
        ) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            return entry.getName();
        }

        @Override
        public Object invoke(Object entry) {
            return nameOf((ConfigEntry) entry);
        }
    }

    /**
     * Fixed list of four providers, built once by the lazy field. Its order sets each provider's
     * slot in ArrayFlow and the key order in each snapshot's map.
     */
    public static final List createProviders() {
        return CollectionsKt.listOf(
                new ConfigProvider[]{
                        new LocaleChangeTracker(),
                        new ConnectivityProvider(),
                        new MonkeyStatusProvider(),
                        new DeviceStateProvider()
                }
        );
    }

    /**
     * Static accessors through which the nested coroutine classes reach INSTANCE's methods.
     */
    public static final Context contextOf(ConfigLoader loader) {
        return loader.getContext();
    }

    public static final List providersOf(ConfigLoader loader) {
        return loader.getProviders();
    }

    public static final ConfigSnapshot mergeOf(ConfigLoader loader, List results) {
        return loader.mergeResults(results);
    }
}
