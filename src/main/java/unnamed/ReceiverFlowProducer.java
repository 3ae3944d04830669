/*
 * Coroutine body for a callbackFlow that emits each broadcast Intent matching a filter. On its
 * first run it registers a ReceiverCallback bound to the producer channel, suspends in awaitClose,
 * and unregisters the receiver when the channel closes. create gives each collection its own
 * instance and so its own receiver. Unlike ContentObserverProducer, nothing is sent before the
 * first broadcast arrives.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ProduceKt;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReceiverFlowProducer extends SuspendLambda
        implements Function2<Object, Object, Object> {
  public Object scope;
  public int label;
  public final Context context;
  public final IntentFilter filter;

  public final Object invoke(ProducerScope channel, Continuation completion) {
    return ((ReceiverFlowProducer) create(channel, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invoke(Object channel, Object completion) {
    return invoke((ProducerScope) channel, (Continuation) completion);
  }

  public ReceiverFlowProducer(
          Context context,
          IntentFilter filter,
          Continuation completion
          ) {
    super(2, completion);
    this.context = context;
    this.filter = filter;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    ReceiverFlowProducer receiverProducer = new ReceiverFlowProducer(
            context,
            filter,
            completion
    );
    receiverProducer.scope = value;
    return receiverProducer;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
    int labelValue = this.label;
    if (labelValue == 0) {
      ResultKt.throwOnFailure(value);
      ProducerScope channelProvider = (ProducerScope) this.scope;
      ReceiverCallback receiverCallback = new ReceiverCallback(channelProvider);
      // From API 33 the three-argument overload with a flags int is used; older levels take the
      // two-argument form, which has no flags parameter.
      if (Build.VERSION.SDK_INT >= 33) {
        this.context.registerReceiver(
                receiverCallback,
                this.filter,
                4
        );
      } else {
        this.context.registerReceiver(
                receiverCallback,
                this.filter
        );
      }
      Function0 unregisterAction = () -> unregisterReceiver(
              channelProvider,
              this.context,
              receiverCallback
      );
      // label becomes 1 before suspending, so a resume returns Unit instead of registering a
      // second receiver.
      this.label = 1;
      Object suspendResult = ProduceKt.awaitClose(
              channelProvider,
              unregisterAction,
              this
      );
      // While the channel is open awaitClose returns the suspension marker, which is passed up to
      // park the coroutine; the cleanup lambda runs when the channel closes or the collector
      // cancels.
      if (suspendResult == coroutineSuspended) {
        return coroutineSuspended;
      }
    } else if (labelValue == 1) {
      ResultKt.throwOnFailure(value);
    } else {
      throw new IllegalStateException(XorCipher.decodeToString(
              new byte[] {},
              new byte[] {}
      ));
    }
    return Unit.INSTANCE;
  }

  /**
   * Any Throwable from unregisterReceiver is caught, so the cleanup ends with Unit instead of
   * throwing out of awaitClose's close handling.
   */
  public static final Unit unregisterReceiver(
          ProducerScope channel,
          Context context,
          ReceiverCallback receiverCallback
          ) {
    try {
      Result.Companion companion = Result.Companion;
      context.unregisterReceiver(receiverCallback);
      ResultBox.wrap(Unit.INSTANCE);
    } catch (Throwable throwable) {
      Result.Companion companion = Result.Companion;
      ResultBox.wrap(ResultKt.createFailure(throwable));
    }
    return Unit.INSTANCE;
  }
}
