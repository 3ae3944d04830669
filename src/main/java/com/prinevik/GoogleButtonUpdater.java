/*
 * A coroutine body restyles the activity's title view for the current Google state: with signedIn
 * true it tracks one analytics event and shows the sign-out text in one color, otherwise it tracks
 * another event and shows the sign-in text in a second color. It has no suspension point, so
 * invokeSuspend finishes in a single pass and only label 0 is valid.
 * SignInActivity.updateGoogleButton creates it with the state to show and launches it in the
 * lifecycle scope.
 */
package com.prinevik;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.TuplesKt;
import kotlin.coroutines.jvm.internal.Boxing;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AnalyticsTracker;
import unnamed.ColorRes;
import unnamed.ContextColors2;
import unnamed.StringResourceIds;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class GoogleButtonUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignInActivity activity;
    public int label;
    public final boolean signedIn;

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((GoogleButtonUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public GoogleButtonUpdater(boolean signedIn, SignInActivity signInActivity, Continuation continuation) {
        super(2, continuation);
        this.signedIn = signedIn;
        this.activity = signInActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoogleButtonUpdater(this.signedIn, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String string;
        int color;
        SuspendedResult.getCOROUTINE_SUSPENDED();
        // This body never suspends and never advances label, so any nonzero value means an
        // unexpected resume and is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure($result);
        if (this.signedIn) {
            AnalyticsTracker.INSTANCE.track(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            string = this.activity.getString(StringResourceIds.tb_sign_out_with_google);
            color = ContextColors2.getColor(this.activity, ColorRes.color_ffd71212);
        } else {
            AnalyticsTracker.INSTANCE.track(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            string = this.activity.getString(StringResourceIds.tb_sign_in_with_google);
            color = ContextColors2.getColor(this.activity, ColorRes.color_ff0069d2);
        }
        // Text and color are packed into a Pair and unpacked again, the color being boxed and read
        // back as an int; for example signedIn true yields the sign-out string with
        // color_ffd71212.
        Pair pairOf = TuplesKt.to(string, Boxing.boxInt(color));
        CharSequence str = (CharSequence) pairOf.getFirst();
        int iIntValue = ((Number) pairOf.getSecond()).intValue();
        // The binding is fetched through the activity's static accessor for each call; the text is
        // applied before the color, both on the same titleView.
        TextView textView = SignInActivity.getBinding(this.activity).titleView;
        textView.setText(str);
        SignInActivity.getBinding(this.activity).titleView.setTextColor(iIntValue);
        return Unit.INSTANCE;
    }
}
