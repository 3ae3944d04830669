/*
 * Per-value block that DevotionActivity.observeState passes to collectLatest. Each emitted
 * ConfigRecord is bound to the activity's views, while a null state only writes a debug log.
 * invoke makes a fresh instance through create, which stores the emitted value in value, and then
 * runs invokeSuspend once. The body never suspends, so label only ever holds 0 and any other value
 * throws.
 */
package com.sytedex;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ConfigRecord;
import unnamed.Logger2;
import unnamed.XorCipher;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object value;

    public final CoroutineScope scope;
    public final DevotionActivity activity;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((ConfigRecord) obj, (Continuation) obj2);
    }

    public final Object invoke(ConfigRecord configRecord, Continuation resumable) {
        // A new instance per emission means a run that collectLatest cancels never shares value
        // with the run that replaces it.
        return ((StateCollector) create(configRecord, resumable)).invokeSuspend(Unit.INSTANCE);
    }

    public StateCollector(CoroutineScope taskScope, DevotionActivity devotionActivity, Continuation resumable) {
        super(2, resumable);
        this.scope = taskScope;
        this.activity = devotionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumable) {
        StateCollector stateCollector = new StateCollector(this.scope, this.activity, resumable);
        stateCollector.value = obj;
        return stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
        }
        ResultKt.throwOnFailure(obj);
        ConfigRecord configRecord = (ConfigRecord) this.value;
        // A null record leaves the views as they were, and only the log entry is written.
        if (configRecord == null) {
            String decodeToString = XorCipher.decodeToString(new byte[0], new byte[0]);
            Logger2.d(decodeToString, XorCipher.decodeToString(new byte[0], new byte[0]));
        } else {
            this.activity.bindState(configRecord);
        }
        return Unit.INSTANCE;
    }
}
