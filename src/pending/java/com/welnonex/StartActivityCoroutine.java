package com.welnonex;

import android.content.Context;
import android.content.Intent;

import com.pelnotia.BiblePrayerResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineScope;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.XorCipher;

public final class StartActivityCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final BiblePrayerActivity activity;

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((StartActivityCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public StartActivityCoroutine(BiblePrayerActivity biblePrayerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = biblePrayerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartActivityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        Context context = this.activity;
        context.startActivity(new Intent(context, BiblePrayerResultActivity.class));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
