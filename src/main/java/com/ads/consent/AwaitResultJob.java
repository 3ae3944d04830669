/*
 * Suspend block that awaits a CompletableDeferred and returns its value.
 * ConsentViewModel.awaitConsent runs it under withTimeout, so the timeout can cancel it. label
 * holds the resume point: 0 starts the await, 1 means it was resumed with the deferred's value,
 * and any other value throws. If await suspends, the suspension marker is returned, and the block
 * is re-entered later with the result in obj.
 */
package com.ads.consent;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class AwaitResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Shared with awaitConsent, where the success and failure callbacks complete it with true or
     * false.
     */
    public final CompletableDeferred deferred;

    public AwaitResultJob(CompletableDeferred deferred, Continuation continuation) {
        super(2, continuation);
        this.deferred = deferred;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AwaitResultJob(this.deferred, continuation);
    }

    public final Object invoke(CoroutineScope taskScope, Continuation continuation) {
        return ((AwaitResultJob) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            // Rethrows if the block was started with a failure result.
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // label is set first so that a resumption lands in the else branch below.
            obj = this.deferred.await(this);
            if (obj == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Rethrows a failure delivered on resume, such as cancellation when the timeout
            // expires.
            ResultKt.throwOnFailure(obj);
        }
        return obj;
    }
}
