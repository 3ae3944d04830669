/*
 * A coroutine body mirroring the sign-in collector, subscribing instead to the repository's
 * account-errors flow for the given Context and logging each emitted result under the activity's
 * log tag. invokeSuspend runs as a label-driven state machine where state 0 starts collection and
 * state 1 is the resume point after collect suspends. create rebuilds an instance from the
 * captured context and activity, and invoke runs that new instance, so repeated launches never
 * share a label.
 */
package com.prinevik;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import unnamed.ResultBox;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Logger2;
import unnamed.SignInRepository;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class ContextSignOutCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignInActivity activity;
    public final Context context;
    /**
     * Tracks progress through invokeSuspend: 0 means collection has not begun, 1 means collect was
     * already called; other values are rejected with an exception.
     */
    public int label;

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ContextSignOutCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public ContextSignOutCollector(Context context, SignInActivity signInActivity, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.activity = signInActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextSignOutCollector(this.context, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Compared against the return of collect so a suspended collection hands control back
        // instead of finishing the coroutine early.
        Object coroutine_suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                Flow flowCollectorObserveAccountErrors = SignInRepository.INSTANCE.observeAccountErrors(this.context);
                final SignInActivity signInActivity = this.activity;
                FlowCollector collector = new FlowCollector() {
                    @Override
                    public final Object emit(Object obj, Continuation continuation) {
                        Object event = obj;
                        // Events arrive boxed as Result values: a failure is logged as a decoded
                        // prefix plus the exception, a success as a single decoded message, with
                        // no effect on the screen.
                        if (ResultBox.isFailure(ResultBox.unbox(event))) {
                            Logger2.debug(SignInActivity.getLogTag(signInActivity), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + ResultBox.exceptionOrNull(ResultBox.unbox(event)));
                        } else {
                            Logger2.debug(SignInActivity.getLogTag(signInActivity), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Setting label first means the resumed call lands in case 1 rather than calling
                // observeAccountErrors and collect again.
                this.label = 1;
                if (flowCollectorObserveAccountErrors.collect(collector, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // The collected outcome comes back in $result, and any failure stored there is
                // thrown from here.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
