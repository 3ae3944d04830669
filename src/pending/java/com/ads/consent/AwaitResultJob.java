package com.ads.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineContinuation;
import unnamed.Outcomes;
import unnamed.PendingResult;
import unnamed.SuspendBlock;
import unnamed.SuspendedResult;
import unnamed.TaskScope;
import unnamed.XorCipher;

public final class AwaitResultJob extends SuspendBlock implements Function2 {
    public int label;
    public final PendingResult deferred;

    public AwaitResultJob(PendingResult deferred, CoroutineContinuation continuation) {
        super(2, continuation);
        this.deferred = deferred;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new AwaitResultJob(this.deferred, continuation);
    }

    public final Object invoke(TaskScope taskScope, CoroutineContinuation continuation) {
        return ((AwaitResultJob) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((TaskScope) obj, (CoroutineContinuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendedResult.getCoroutineSuspended();
        int i = this.label;
        if (i == 0) {
            Outcomes.throwOnFailure(obj);
            this.label = 1;
            obj = this.deferred.await(this);
            if (obj == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            Outcomes.throwOnFailure(obj);
        }
        return obj;
    }
}
