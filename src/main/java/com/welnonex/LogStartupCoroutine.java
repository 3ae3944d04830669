/*
 * A coroutine body that records one usage entry for the current moment. It reads the wall-clock
 * time, formats it with DateFormatter using a pattern string, and hands a new UsageRecord holding
 * both values to RecordStoreGateway. With no suspension points, it runs to completion in a single
 * invokeSuspend call.
 */
package com.welnonex;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import com.w.store.RecordStoreGateway;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.DateFormatter;
import unnamed.UsageRecord;
import unnamed.XorCipher;

public final class LogStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    /**
     * Builds a fresh instance bound to the continuation and runs its body at once, with Unit as
     * the resumed value.
     */
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((LogStartupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public LogStartupCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogStartupCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        // A nonzero label means the body is being resumed after it already ran, which this
        // single-state machine does not allow.
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        // One timestamp feeds both the raw time field and the formatted date, so the two always
        // describe the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        RecordStoreGateway.INSTANCE.getItemTimestamp(new UsageRecord(0L, currentTimeMillis,
                DateFormatter.INSTANCE.format(currentTimeMillis,
                XorCipher.decodeToString(new byte[]{},
                new byte[]{}))));
        return Unit.INSTANCE;
    }
}
