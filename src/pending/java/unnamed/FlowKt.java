/*
 * Gathers flow operators under one static entry point, and each forwards its arguments unchanged
 * to a helper class. Builders go to FlowBuilders. Methods that take a Continuation and return
 * Object go to FlowReduceOps, FlowCollectOps, FlowErrorOps and FlowChannelOps. Intermediate
 * operators go to FlowMergeOps, FlowTransformOps, FlowMapOps, FlowContextOps, FlowCombineOps,
 * FlowTimingOps, FlowShareOps, FlowCatchKt and FlowOperators. No method checks or alters an
 * argument, so null handling, ordering and threading belong to the helpers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FlowKt {
   /**
    * Hands function2 and the continuation to FlowReduceOps.fold, and whatever it returns,
    * including null, is returned as is.
    */
   public static final Object fold(FlowCollector flowcollector, Function2 function2, Continuation continuation) {
      return FlowReduceOps.fold(flowcollector, function2, continuation);
   }

   public static final Object first(FlowCollector flowcollector, Continuation continuation) {
      return FlowReduceOps.first(flowcollector, continuation);
   }

   /**
    * Forwards to FlowReduceOps.collectLatest and passes the action function2 on without wrapping
    * it.
    */
   public static final Object collectLatest(FlowCollector flowcollector, Function2 function2, Continuation continuation) {
      return FlowReduceOps.collectLatest(flowcollector, function2, continuation);
   }

   public static final FlowCollector onEach(FlowCollector flowcollector, Function2 function2) {
      return FlowMergeOps.onEach(flowcollector, function2);
   }

   public static final FlowCollector distinctUntilChanged(FlowCollector flowcollector) {
      return FlowMergeOps.distinctUntilChanged(flowcollector);
   }

   public static final FlowCollector flowBuilder(Function2 function2) {
      return FlowBuilders.flowBuilder(function2);
   }

   /**
    * Combines exactly two flows with the DialogFragment-typed function through FlowCombineOps;
    * combine4 handles four.
    */
   public static final FlowCollector combineFlows(FlowCollector flowcollector, FlowCollector flowcollector1, DialogFragment dialogfragment) {
      return FlowCombineOps.combineFlows(flowcollector, flowcollector1, dialogfragment);
   }

   /**
    * Wraps a single value through FlowBuilders.flowOf; unlike asFlow and toFlow, it takes one
    * Object, not an Iterable.
    */
   public static final FlowCollector flowOf(Object obj) {
      return FlowBuilders.flowOf(obj);
   }

   /**
    * Context switching is left to FlowContextOps.flowOn, and the same helper handles buffer,
    * conflate and cancellable.
    */
   public static final FlowCollector flowOn(FlowCollector flowcollector, CoroutineContext coroutinecontext) {
      return FlowContextOps.flowOn(flowcollector, coroutinecontext);
   }

   /**
    * Unlike most methods here, the result type is Callback3, and the scope is passed to
    * FlowCollectOps.broadcastIn unchanged.
    */
   public static final Callback3 broadcastIn(FlowCollector flowcollector, CoroutineScope coroutinescope) {
      return FlowCollectOps.broadcastIn(flowcollector, coroutinescope);
   }

   public static final FlowCollector onStart(FlowCollector flowcollector, Function2 function2) {
      return FlowMergeOps.onStart(flowcollector, function2);
   }

   /**
    * asFlow goes to FlowMergeOps, while toFlow, which has the same Iterable parameter, goes to
    * FlowBuilders, so the two are separate helpers.
    */
   public static final FlowCollector asFlow(Iterable iterable) {
      return FlowMergeOps.asFlow(iterable);
   }

   /**
    * The varargs array is handed over as is, so an empty or null array is left for
    * FlowMergeOps.merge to handle.
    */
   public static final FlowCollector merge(FlowCollector... arrflowcollector) {
      return FlowMergeOps.merge(arrflowcollector);
   }

   /**
    * Forwards to FlowCatchKt.catchFlow, so its behaviour is that helper's.
    */
   public static final FlowCollector filter(FlowCollector flowcollector, DialogFragment dialogfragment) {
      return FlowCatchKt.catchFlow(flowcollector, dialogfragment);
   }

   public static final FlowCollector transform(FlowCollector flowcollector, Function2 function2) {
      return FlowOperators.transform(flowcollector, function2);
   }

   /**
    * Forwards to FlowCatchKt.finallyFlow with function2 unchanged.
    */
   public static final FlowCollector mapFlow(FlowCollector flowcollector, Function2 function2) {
      return FlowCatchKt.finallyFlow(flowcollector, function2);
   }

   /**
    * Works on CollectableFlow rather than FlowCollector, for both its input and its result.
    */
   public static final CollectableFlow mapShared(CollectableFlow collectableflow, Function2 function2) {
      return FlowShareOps.mapShared(collectableflow, function2);
   }

   public static final FlowCollector receiveAsFlow(ReceiveChannel receivechannel) {
      return FlowChannelOps.receiveAsFlow(receivechannel);
   }

   /**
    * The int bufferSize goes straight to FlowShareOps.stateIn; toStateFlow instead takes an Object
    * and returns a StateFlow.
    */
   public static final CollectableFlow stateIn(FlowCollector flowcollector, CoroutineScope coroutinescope, SharingStarted sharingstarted, int bufferSize) {
      return FlowShareOps.stateIn(flowcollector, coroutinescope, sharingstarted, bufferSize);
   }

   public static final Object last(FlowCollector flowcollector, Continuation continuation) {
      return FlowReduceOps.last(flowcollector, continuation);
   }

   public static final StateFlow toStateFlow(FlowCollector flowcollector, CoroutineScope coroutinescope, SharingStarted sharingstarted, Object obj) {
      return FlowShareOps.toStateFlow(flowcollector, coroutinescope, sharingstarted, obj);
   }

   /**
    * count is not range-checked here, so zero or negative values reach FlowTransformOps.take as
    * given.
    */
   public static final FlowCollector take(FlowCollector flowcollector, int count) {
      return FlowTransformOps.take(flowcollector, count);
   }

   public static final FlowCollector onCompletion(FlowCollector flowcollector, Function2 function2) {
      return FlowTransformOps.onCompletion(flowcollector, function2);
   }

   /**
    * The DialogFragment-typed argument is the only timing input passed to FlowMergeOps.debounce,
    * whereas sample takes a long.
    */
   public static final FlowCollector debounce(FlowCollector flowcollector, DialogFragment dialogfragment) {
      return FlowMergeOps.debounce(flowcollector, dialogfragment);
   }

   public static final FlowCollector distinctUntilChangedBy(FlowCollector flowcollector, DialogFragment dialogfragment) {
      return FlowTransformOps.distinctUntilChangedBy(flowcollector, dialogfragment);
   }

   public static final FlowCollector toFlow(Iterable iterable) {
      return FlowBuilders.toFlow(iterable);
   }

   public static final CollectableFlow asSharedFlow(SharedFlow sharedflow) {
      return FlowShareOps.asSharedFlow(sharedflow);
   }

   public static final StateFlow asStateFlow(MutableStateFlow mutablestateflow) {
      return FlowShareOps.asStateFlow(mutablestateflow);
   }

   public static final FlowCollector buffer(FlowCollector flowcollector, int capacity, BufferOverflow bufferoverflow) {
      return FlowContextOps.buffer(flowcollector, capacity, bufferoverflow);
   }

   /**
    * mask and marker are passed through unchanged to FlowContextOps.buffer$default.
    */
   public static FlowCollector buffer$default(FlowCollector flowcollector, int capacity, BufferOverflow bufferoverflow, int mask, Object marker) {
      return FlowContextOps.buffer$default(flowcollector, capacity, bufferoverflow, mask, marker);
   }

   public static final FlowCollector callbackFlow(Function2 function2) {
      return FlowBuilders.callbackFlow(function2);
   }

   public static final FlowCollector conflate(FlowCollector flowcollector) {
      return FlowContextOps.conflate(flowcollector);
   }

   public static final FlowCollector retry(FlowCollector flowcollector, DialogFragment dialogfragment) {
      return FlowErrorOps.retry(flowcollector, dialogfragment);
   }

   /**
    * Sends the flow to the given Emitter through FlowErrorOps.collectTo and passes the
    * continuation along.
    */
   public static final Object collectTo(FlowCollector flowcollector, Emitter emitter, Continuation continuation) {
      return FlowErrorOps.collectTo(flowcollector, emitter, continuation);
   }

   public static final FlowCollector channelFlow(Function2 function2) {
      return FlowBuilders.channelFlow(function2);
   }

   public static final Object toList(FlowCollector flowcollector, Continuation continuation) {
      return FlowCollectOps.toList(flowcollector, continuation);
   }

   public static final Object reduceOrNull(FlowCollector flowcollector, Function2 function2, Continuation continuation) {
      return FlowCollectOps.reduceOrNull(flowcollector, function2, continuation);
   }

   /**
    * Takes four flows and a FiveArgFunction, and hands the combining function to
    * FlowCombineOps.combine4 without adapting it.
    */
   public static final FlowCollector combine4(FlowCollector flowcollector, FlowCollector flowcollector1, FlowCollector flowcollector2, FlowCollector flowcollector3, FiveArgFunction fiveargfunction) {
      return FlowCombineOps.combine4(flowcollector, flowcollector1, flowcollector2, flowcollector3, fiveargfunction);
   }

   public static final FlowCollector zip(FlowCollector flowcollector, FlowCollector flowcollector1, DialogFragment dialogfragment) {
      return FlowCombineOps.zip(flowcollector, flowcollector1, dialogfragment);
   }

   public static final FlowCollector cancellable(FlowCollector flowcollector) {
      return FlowContextOps.cancellable(flowcollector);
   }

   /**
    * consumeAsFlow and receiveAsFlow both take a ReceiveChannel and delegate to FlowChannelOps.
    */
   public static final FlowCollector consumeAsFlow(ReceiveChannel receivechannel) {
      return FlowChannelOps.consumeAsFlow(receivechannel);
   }

   /**
    * timeMillis is passed to FlowTimingOps.sample without checks, and this is the only member that
    * uses that helper.
    */
   public static final FlowCollector sample(FlowCollector flowcollector, long timeMillis) {
      return FlowTimingOps.sample(flowcollector, timeMillis);
   }

   public static final FlowCollector distinct(FlowCollector flowcollector) {
      return FlowMapOps.distinct(flowcollector);
   }

   public static final FlowCollector transformLatest(FlowCollector flowcollector, Function2 function2) {
      return FlowMapOps.transformLatest(flowcollector, function2);
   }

   /**
    * function1 is a Function1, unlike the Function2 lambdas that most operators here take.
    */
   public static final FlowCollector mapNotNull(FlowCollector flowcollector, Function1 function1) {
      return FlowMapOps.mapNotNull(flowcollector, function1);
   }

   public static final FlowCollector scan(FlowCollector flowcollector, Function2 function2) {
      return FlowTransformOps.scan(flowcollector, function2);
   }

   /**
    * emitAll takes a FlowCollector source and emitAllChannel takes a ReceiveChannel; both take the
    * Emitter as their first argument and forward to different helpers.
    */
   public static final Object emitAll(Emitter emitter, FlowCollector flowcollector, Continuation continuation) {
      return FlowCollectOps.emitAll(emitter, flowcollector, continuation);
   }

   public static final Object emitAllChannel(Emitter emitter, ReceiveChannel receivechannel, Continuation continuation) {
      return FlowChannelOps.emitAllChannel(emitter, receivechannel, continuation);
   }

   /**
    * Returns nothing and only calls FlowCatchKt.rethrowFailure on the emitter, so any exception
    * from that call propagates.
    */
   public static final void cancelProducer(Emitter emitter) {
      FlowCatchKt.rethrowFailure(emitter);
   }

   public static final FlowCollector shareIn(FlowCollector flowcollector) {
      return FlowOperators.filterNotNull(flowcollector);
   }

   /**
    * Forwards to FlowReduceOps.single, the fifth method routed to FlowReduceOps.
    */
   public static final Object single(FlowCollector flowcollector, Continuation continuation) {
      return FlowReduceOps.single(flowcollector, continuation);
   }
}
