/*
 * Coroutine body for a callbackFlow that turns change notifications for one content Uri into Unit
 * emissions. On its first run it registers a UriChangeObserver whose callbacks run on the main
 * looper, sends one Unit at once so collectors get an initial signal, then suspends in awaitClose
 * until the channel closes, when the observer is unregistered. create copies the context and Uri
 * into a fresh instance bound to the producer scope, so each collection gets its own observer. The
 * label field records whether the body has already suspended.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ProduceKt;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentObserverProducer extends SuspendLambda
        implements Function2<Object, Object, Object> {
  public Object scope;
  public int label;
  public final Context context;
  public final Uri uri;

  public final Object invoke(ProducerScope observer, Continuation completion) {
    return ((ContentObserverProducer) create(observer, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invoke(Object observer, Object completion) {
    return invoke((ProducerScope) observer, (Continuation) completion);
  }

  public ContentObserverProducer(
          Context context,
          Uri uri,
          Continuation completion
          ) {
    super(2, completion);
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    ContentObserverProducer producer = new ContentObserverProducer(
            context,
            uri,
            completion
    );
    producer.scope = value;
    return producer;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
    int labelValue = this.label;
    // label 0 is the first run, label 1 is the resume after awaitClose returns, and any other
    // value throws.
    if (labelValue == 0) {
      ResultKt.throwOnFailure(value);
      ProducerScope channelProvider = (ProducerScope) this.scope;
      Handler handler = new Handler(Looper.getMainLooper());
      UriChangeObserver uriObserver = new UriChangeObserver(handler, channelProvider);
      this.context.getContentResolver().registerContentObserver(
              this.uri,
              false,
              uriObserver
      );
      // offer does not suspend; if the element cannot be added it returns false instead of
      // waiting, and that result is not checked here.
      channelProvider.offer(Unit.INSTANCE);
      Function0 unregisterAction = () -> unregisterObserver(
              this.context,
              uriObserver
      );
      // label is set to 1 before suspending, so a resume takes the second branch instead of
      // registering a second observer.
      this.label = 1;
      Object suspendResult = ProduceKt.awaitClose(
              channelProvider,
              unregisterAction,
              this
      );
      // While the channel is open awaitClose returns the suspension marker, which is passed up so
      // the caller parks this coroutine.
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
   * Cleanup action given to awaitClose; it runs once the flow's channel is closed or the collector
   * is cancelled.
   */
  public static final Unit unregisterObserver(Context context, UriChangeObserver uriObserver) {
    context.getContentResolver().unregisterContentObserver(uriObserver);
    return Unit.INSTANCE;
  }
}
