package com.prinevik;

import kotlin.TuplesKt;
import kotlin.coroutines.jvm.internal.Boxing;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AnalyticsTracker;
import unnamed.ColorRes2;
import unnamed.ContextColors2;
import unnamed.StringResourceIds;
import unnamed.SuspendedResult;
import unnamed.XorCipher;
import unnamed.cx1;
import unnamed.f0b;
import unnamed.mnc;
import unnamed.ov1;

public final class GoogleButtonUpdater extends mnc implements Function2<Object, Object, Object> {
    public final SignInActivity activity;
    public int label;
    public final boolean signedIn;

    public final Object invoke(cx1 coroutineScope, ov1 continuation) {
        return ((GoogleButtonUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((cx1) scope, (ov1) continuation);
    }

    public GoogleButtonUpdater(boolean signedIn, SignInActivity signInActivity, ov1 continuation) {
        super(2, continuation);
        this.signedIn = signedIn;
        this.activity = signInActivity;
    }

    @Override
    public final ov1 create(Object obj, ov1 continuation) {
        return new GoogleButtonUpdater(this.signedIn, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String string;
        int color;
        SuspendedResult.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        f0b.b($result);
        if (this.signedIn) {
            AnalyticsTracker.instance.track(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            string = this.activity.getString(StringResourceIds.tb_sign_out_with_google);
            color = ContextColors2.getColor(this.activity, ColorRes2.color_ffd71212);
        } else {
            AnalyticsTracker.instance.track(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            string = this.activity.getString(StringResourceIds.tb_sign_in_with_google);
            color = ContextColors2.getColor(this.activity, ColorRes2.color_ff0069d2);
        }
        Pair pairOf = TuplesKt.to(string, Boxing.boxInt(color));
        CharSequence str = (CharSequence) pairOf.h();
        int iIntValue = ((Number) pairOf.i()).intValue();
        TextView textView = SignInActivity.getBinding(this.activity).titleView;
        textView.setText(str);
        SignInActivity.getBinding(this.activity).titleView.setTextColor(iIntValue);
        return Unit.INSTANCE;
    }
}
