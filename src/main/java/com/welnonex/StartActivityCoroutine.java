/*
 * A coroutine body, launched by BiblePrayerActivity.launchNextScreen, that opens
 * BiblePrayerResultActivity from the given activity and then finishes that activity. It keeps the
 * activity in a field and carries it into each copy that create makes.
 */
package com.welnonex;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import android.content.Context;
import android.content.Intent;

import com.pelnotia.BiblePrayerResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.XorCipher;

public final class StartActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Passing the stored activity on keeps every copy pointing at the same screen; the
        // incoming value is ignored.
        return new StartActivityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        // The activity itself serves as the Context for building and starting the explicit intent.
        Context context = this.activity;
        context.startActivity(new Intent(context, BiblePrayerResultActivity.class));
        // Finishing after the start removes the prayer screen, so going back from the result
        // screen does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
