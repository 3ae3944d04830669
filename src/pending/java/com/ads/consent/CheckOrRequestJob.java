package com.ads.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.AppCoordinator;
import unnamed.CoroutineContinuation;
import unnamed.Outcomes;
import unnamed.SuspendBlock;
import unnamed.SuspendedResult;
import unnamed.TaskScope;
import unnamed.XorCipher;

public final class CheckOrRequestJob extends SuspendBlock implements Function2 {
    public final String adUnit;
    public final Function0 onFailure;
    public final Function0 onSuccess;
    public int label;
    public final ConsentViewModel viewModel;

    public CheckOrRequestJob(String str, Function0 function0, ConsentViewModel consentViewModel, Function0 function02, CoroutineContinuation continuation) {
        super(2, continuation);
        this.adUnit = str;
        this.onSuccess = function0;
        this.viewModel = consentViewModel;
        this.onFailure = function02;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new CheckOrRequestJob(this.adUnit, this.onSuccess, this.viewModel, this.onFailure, continuation);
    }

    public final Object invoke(TaskScope taskScope, CoroutineContinuation continuation) {
        return ((CheckOrRequestJob) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((TaskScope) obj, (CoroutineContinuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendedResult.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        Outcomes.throwOnFailure(obj);
        AppCoordinator appCoordinator = AppCoordinator.instance;
        if (appCoordinator.isBlocked(this.adUnit)) {
            this.onSuccess.invoke();
        } else {
            appCoordinator.displayAd(this.viewModel.getApp(), this.adUnit, null, new ResultCallback(this.onFailure, this.onSuccess));
        }
        return Unit.INSTANCE;
    }
}
