/*
 * Coroutine body that removes a callback from a dispatcher, written in the Kotlin suspend-lambda
 * form. invoke builds a fresh instance through create and runs invokeSuspend on it with Unit. The
 * body has no suspension point, so it finishes on its first run and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisposeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public int label;

	public final AdEventDispatcher dispatcher;

	public final AdCallback callback;

	/**
	 * Runs a new copy made by create rather than this instance, so the captured dispatcher and
	 * callback are reused with the new continuation.
	 */
	public final Object invoke(CoroutineScope scope, Continuation continuation) {
		return ((DisposeCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		return invoke((CoroutineScope) scope, (Continuation) continuation);
	}

	public DisposeCoroutine(AdEventDispatcher dispatcher, AdCallback callback, Continuation continuation) {
		super(2, continuation);
		this.dispatcher = dispatcher;
		this.callback = callback;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Copies the captured dispatcher and callback into a new instance bound to the given
		// continuation; the value argument is ignored.
		return new DisposeCoroutine(this.dispatcher, this.callback, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		SuspendedResult.getCOROUTINE_SUSPENDED();
		// With no suspension points, a label other than 0 can only mean an invalid resume, so it
		// throws.
		if (this.label != 0) {
			throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
		} else {
			ResultKt.throwOnFailure(result);
			AdEventDispatcher current = this.dispatcher;
			// A null dispatcher is skipped. The boolean result of removeListener is boxed and then
			// discarded.
			if (current != null) {
				Boxing.boxBoolean(current.removeListener(this.callback));
			}

			return Unit.INSTANCE;
		}
	}
}
