/*
 * One-shot coroutine body started by ConsentViewModel.launchAsync. If AppCoordinator reports the
 * ad unit as blocked, it calls onSuccess at once. Otherwise it asks AppCoordinator to display the
 * ad with the application context and a ResultCallback, which routes the outcome to onSuccess or
 * onFailure. The body has no suspension points, so any label other than 0 throws.
 */
package com.ads.consent;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.AppCoordinator;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class CheckOrRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed through to AppCoordinator for both the blocked check and the display call.
     */
    public final String adUnit;
    public final Function0 onFailure;
    public final Function0 onSuccess;
    public int label;
    public final ConsentViewModel viewModel;

    public CheckOrRequestJob(String str, Function0 function0, ConsentViewModel consentViewModel, Function0 function02, Continuation continuation) {
        super(2, continuation);
        this.adUnit = str;
        this.onSuccess = function0;
        this.viewModel = consentViewModel;
        this.onFailure = function02;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckOrRequestJob(this.adUnit, this.onSuccess, this.viewModel, this.onFailure, continuation);
    }

    public final Object invoke(CoroutineScope taskScope, Continuation continuation) {
        return ((CheckOrRequestJob) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        AppCoordinator appCoordinator = AppCoordinator.instance;
        if (appCoordinator.isBlocked(this.adUnit)) {
            // When the unit is blocked, no ad is shown, and the deferred in awaitConsent completes
            // with true straight away.
            this.onSuccess.invoke();
        } else {
            // ResultCallback's constructor takes the failure callback first, so the arguments are
            // given in that order.
            appCoordinator.displayAd(this.viewModel.getApplication(), this.adUnit, null, new ResultCallback(this.onFailure, this.onSuccess));
        }
        return Unit.INSTANCE;
    }
}
