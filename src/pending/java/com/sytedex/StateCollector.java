package com.sytedex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ConfigRecord;
import unnamed.CoroutineMarkers;
import unnamed.Logger2;
import unnamed.ResultChecks;
import unnamed.Resumable;
import unnamed.SuspendTask;
import unnamed.TaskScope;
import unnamed.XorCipher;

public final class StateCollector extends SuspendTask implements Function2 {
    public int label;
    public Object value;

    public final TaskScope scope;
    public final DevotionActivity activity;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((ConfigRecord) obj, (Resumable) obj2);
    }

    public final Object invoke(ConfigRecord configRecord, Resumable resumable) {
        return ((StateCollector) create(configRecord, resumable)).invokeSuspend(Unit.INSTANCE);
    }

    public StateCollector(TaskScope taskScope, DevotionActivity devotionActivity, Resumable resumable) {
        super(2, resumable);
        this.scope = taskScope;
        this.activity = devotionActivity;
    }

    @Override
    public final Resumable create(Object obj, Resumable resumable) {
        StateCollector stateCollector = new StateCollector(this.scope, this.activity, resumable);
        stateCollector.value = obj;
        return stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineMarkers.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
        }
        ResultChecks.throwOnFailure(obj);
        ConfigRecord configRecord = (ConfigRecord) this.value;
        if (configRecord == null) {
            String decodeToString = XorCipher.decodeToString(new byte[0], new byte[0]);
            Logger2.d(decodeToString, XorCipher.decodeToString(new byte[0], new byte[0]));
        } else {
            this.activity.bindState(configRecord);
        }
        return Unit.INSTANCE;
    }
}
