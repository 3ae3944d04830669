package com.sytedex;

import android.content.Intent;

import com.welnonex.BiblePrayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AppWidgetHelper;
import unnamed.CoroutineMarkers;
import unnamed.ResultChecks;
import unnamed.Resumable;
import unnamed.SuspendTask;
import unnamed.TaskScope;
import unnamed.XorCipher;

public final class StartCoroutine extends SuspendTask implements Function2 {
    public int label;

    public final DevotionActivity activity;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((TaskScope) obj, (Resumable) obj2);
    }

    public final Object invoke(TaskScope taskScope, Resumable resumable) {
        return ((StartCoroutine) create(taskScope, resumable)).invokeSuspend(Unit.INSTANCE);
    }

    public StartCoroutine(DevotionActivity devotionActivity, Resumable resumable) {
        super(2, resumable);
        this.activity = devotionActivity;
    }

    @Override
    public final Resumable create(Object obj, Resumable resumable) {
        return new StartCoroutine(this.activity, resumable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineMarkers.getCoroutineSuspended();
        int i = this.label;
        if (i == 0) {
            ResultChecks.throwOnFailure(obj);
            AppWidgetHelper appWidgetHelper = AppWidgetHelper.INSTANCE;
            DevotionActivity devotionActivity = this.activity;
            String decodeToString = XorCipher.decodeToString(new byte[0], new byte[0]);
            this.label = 1;
            if (appWidgetHelper.updateWidgetAndWait(devotionActivity, decodeToString, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
            }
            ResultChecks.throwOnFailure(obj);
        }
        DevotionActivity devotionActivity2 = this.activity;
        devotionActivity2.startActivity(new Intent(devotionActivity2, (Class<?>) BiblePrayerActivity.class));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
