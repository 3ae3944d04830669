/*
 * Coroutine body launched by DevotionActivity's continue button. It waits for a widget update to
 * complete, then starts BiblePrayerActivity and finishes the activity. The label field records
 * where to resume: 0 starts the update, 1 resumes after it suspended, and any other value throws.
 */
package com.sytedex;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import android.content.Intent;

import com.welnonex.BiblePrayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AppWidgetHelper;
import unnamed.XorCipher;

public final class StartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    /**
     * Held for the coroutine's lifetime. create passes it to each new instance, since invoke
     * always runs a fresh copy.
     */
    public final DevotionActivity activity;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    public final Object invoke(CoroutineScope taskScope, Continuation resumable) {
        return ((StartCoroutine) create(taskScope, resumable)).invokeSuspend(Unit.INSTANCE);
    }

    public StartCoroutine(DevotionActivity devotionActivity, Continuation resumable) {
        super(2, resumable);
        this.activity = devotionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumable) {
        return new StartCoroutine(this.activity, resumable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AppWidgetHelper appWidgetHelper = AppWidgetHelper.INSTANCE;
            DevotionActivity devotionActivity = this.activity;
            String decodeToString = XorCipher.decodeToString(new byte[0], new byte[0]);
            this.label = 1;
            // If the update suspends, COROUTINE_SUSPENDED is returned and the coroutine machinery
            // later re-enters with label 1. There, throwOnFailure rethrows a failed update, so
            // navigation is skipped.
            if (appWidgetHelper.updateWidgetAndWait(devotionActivity, decodeToString, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
            }
            ResultKt.throwOnFailure(obj);
        }
        // Reached either directly, when the update finished without suspending, or after a
        // successful resumption.
        DevotionActivity devotionActivity2 = this.activity;
        devotionActivity2.startActivity(new Intent(devotionActivity2, (Class<?>) BiblePrayerActivity.class));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
