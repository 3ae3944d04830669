/*
 * Handles each VerseOfDay that the theme's primary flow emits for PrepareBiblePrayerActivity. A
 * non-null verse is bound to the screen together with the current day or night flag, while a null
 * value is logged and closes the activity. One instance is passed to collectLatest as the
 * collector. For each emission, create copies the activity and the emitted value into a fresh
 * instance, so every run reads its own item.
 */
package com.welnonex;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Logger2;
import unnamed.SuspendedResult;
import unnamed.ThemeManager;
import unnamed.VerseOfDay;
import unnamed.XorCipher;

public final class LoadPrayerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This body never suspends, so on entry the state must be 0; any other value means a wrong
     * resumption and throws.
     */
    public int label;
    public final PrepareBiblePrayerActivity activity;
    /**
     * The emitted value, which create stores before invokeSuspend runs; a null here makes the
     * activity finish instead of binding.
     */
    public Object item;

    public LoadPrayerCoroutine(PrepareBiblePrayerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[0], new byte[0]));
        }
        ResultKt.throwOnFailure($result);
        VerseOfDay item = (VerseOfDay) this.item;
        String tag = XorCipher.decodeToString(new byte[0], new byte[0]);
        String valueOf = String.valueOf(item);
        Logger2.debug(tag, valueOf);
        if (item != null) {
            // isDaytime is read when each emission is handled, so the background matches the theme
            // at that moment rather than at launch.
            this.activity.bindPrayer(item, ThemeManager.INSTANCE.isDaytime());
        } else {
            Activity target = this.activity;
            String tag2 = XorCipher.decodeToString(new byte[0], new byte[0]);
            String msg = XorCipher.decodeToString(new byte[0], new byte[0]);
            Logger2.debug(tag2, msg);
            // A null emission closes the screen instead of leaving it unfilled.
            target.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadPrayerCoroutine loadPrayerCoroutine = new LoadPrayerCoroutine(this.activity, continuation);
        loadPrayerCoroutine.item = value;
        return loadPrayerCoroutine;
    }

    public final Object invoke(VerseOfDay verse, Continuation continuation) {
        return ((LoadPrayerCoroutine) create(verse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return invoke((VerseOfDay) obj, (Continuation) continuation);
    }
}
