package com.prinevik;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Logger2;
import unnamed.SignInRepository;
import unnamed.SuspendedResult;
import unnamed.XorCipher;
import unnamed.c0b;
import unnamed.cx1;
import unnamed.f0b;
import unnamed.mnc;
import unnamed.ov1;
import unnamed.u65;
import unnamed.w65;

public final class ContextSignInCollector extends mnc implements Function2<Object, Object, Object> {
    public final SignInActivity activity;
    public final Context context;
    public int label;

    public final Object invoke(cx1 coroutineScope, ov1 continuation) {
        return ((ContextSignInCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((cx1) scope, (ov1) continuation);
    }

    public ContextSignInCollector(Context context, SignInActivity signInActivity, ov1 continuation) {
        super(2, continuation);
        this.context = context;
        this.activity = signInActivity;
    }

    @Override
    public final ov1 create(Object obj, ov1 continuation) {
        return new ContextSignInCollector(this.context, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                f0b.b($result);
                u65 flowCollectorObserveAccountInfo = SignInRepository.INSTANCE.observeAccountInfo(this.context);
                final SignInActivity signInActivity = this.activity;
                w65 collector = new w65() {
                    @Override
                    public final Object emit(Object obj, ov1 continuation) {
                        c0b event = (c0b) obj;
                        if (c0b.h(event.k())) {
                            Logger2.debug(SignInActivity.getLogTag(signInActivity), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + c0b.e(event.k()));
                        } else {
                            Logger2.debug(SignInActivity.getLogTag(signInActivity), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        }
                        return Unit.INSTANCE;
                    }
                };
                this.label = 1;
                if (flowCollectorObserveAccountInfo.collect(collector, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                f0b.b($result);
                break;
            default:
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
