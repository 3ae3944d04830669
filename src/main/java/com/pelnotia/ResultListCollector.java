/*
 * Handles each list that BiblePrayerResultActivity collects from its view model's state.
 * collectLatest calls create for every emitted value, storing the list in a new instance, and
 * invokeSuspend then pushes it into the activity's adapter and calls applyList to select the last
 * checked-in item. The body never suspends, so a run always finishes on its first step.
 */
package com.pelnotia;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class ResultListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stays 0 because the body never suspends; any other value makes invokeSuspend throw.
     */
    public int label;
    /**
     * The emitted value, set by create before invokeSuspend runs.
     */
    public Object result;
    public final BiblePrayerResultActivity activity;

    @Override
    public Object invoke(Object list, Object continuation) {
        return invoke((List) list, (Continuation) continuation);
    }

    public final Object invoke(List list, Continuation continuation) {
        return ((ResultListCollector) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ResultListCollector(BiblePrayerResultActivity biblePrayerResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = biblePrayerResultActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries the activity over to the new instance so each emission updates the same screen.
        ResultListCollector listCollector = new ResultListCollector(this.activity, continuation);
        listCollector.result = obj;
        return listCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        List list = (List) result;
        // A null state value leaves the adapter and the selection unchanged.
        if (list != null) {
            BiblePrayerResultActivity biblePrayerResultActivity = this.activity;
            // Items are replaced before applyList, so the index it computes points into the list
            // the adapter now holds.
            BiblePrayerResultActivity.adapterOf(biblePrayerResultActivity).replaceItems(list);
            BiblePrayerResultActivity.applyList(biblePrayerResultActivity, list);
        }
        return Unit.INSTANCE;
    }
}
