/*
 * Moves from PrepareBiblePrayerActivity to BiblePrayerActivity once a widget step has finished. It
 * first awaits AppWidgetHelper.ensureWidget with a decoded argument. If that call returns without
 * suspending, navigation happens at once in case 0; otherwise the coroutine resumes in case 1 and
 * navigates there. On both paths the next activity starts before the current one finishes.
 */
package com.welnonex;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AppWidgetHelper;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class StartNextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final PrepareBiblePrayerActivity activity;

    public StartNextCoroutine(PrepareBiblePrayerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object COROUTINE_SUSPENDED = SuspendedResult.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                AppWidgetHelper appWidget = AppWidgetHelper.INSTANCE;
                PrepareBiblePrayerActivity target = this.activity;
                // Stored before the call so that a resumption lands in case 1. The navigation
                // steps appear in both cases because either case may be the one that runs after
                // ensureWidget.
                label = 1;
                if (appWidget.ensureWidget(target, XorCipher.decodeToString(new byte[0], new byte[0]), this) == COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED;
                PrepareBiblePrayerActivity prepareBiblePrayerActivity = this.activity;
                Intent intent = new Intent(prepareBiblePrayerActivity, BiblePrayerActivity.class);
                prepareBiblePrayerActivity.startActivity(intent);
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                // A failure from ensureWidget is rethrown here, so the screen is neither left nor
                // replaced when the widget step fails.
                ResultKt.throwOnFailure($result);
                prepareBiblePrayerActivity = this.activity;
                Intent intent2 = new Intent(prepareBiblePrayerActivity, BiblePrayerActivity.class);
                prepareBiblePrayerActivity.startActivity(intent2);
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Keeps the same activity and ignores the scope value, so each launch starts a fresh
        // instance with its state at 0.
        return new StartNextCoroutine(this.activity, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((StartNextCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }
}
