/*
 * Coroutine body launched by ConsentViewModel.launchCheck. It asks awaitConsent for a boolean
 * within timeoutMillis and turns the outcome into one ResultState.Flagged event on the view
 * model's channel. Any exception from the check, including a timeout, is caught and wrapped as a
 * failed Result instead of escaping. A success sends Flagged with the returned value, and a
 * failure sends Flagged(false). label encodes four states: 0 to start, 1 after the check resumes,
 * 2 after the success send resumes, and 3 after the failure send resumes.
 */
package com.ads.consent;

import unnamed.ResultBox;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import com.x.result.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Logger2;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class CheckAndEmitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adUnit;
    public int label;
    /**
     * On the first run this holds the CoroutineScope passed to create. Later it keeps the wrapped
     * outcome while a channel send is suspended.
     */
    public Object savedResult;
    public final ConsentViewModel viewModel;
    public final long timeoutMillis;

    public CheckAndEmitJob(String str, ConsentViewModel consentViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.adUnit = str;
        this.viewModel = consentViewModel;
        this.timeoutMillis = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CheckAndEmitJob checkAndEmitJob = new CheckAndEmitJob(this.adUnit, this.viewModel, this.timeoutMillis, continuation);
        // The scope argument is kept so the first invokeSuspend can read it from savedResult.
        checkAndEmitJob.savedResult = obj;
        return checkAndEmitJob;
    }

    public final Object invoke(CoroutineScope taskScope, Continuation continuation) {
        return ((CheckAndEmitJob) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int i = this.label;
        Object outcome;
        checkFailure: {
            checkSuccess: {
                Throwable th;
                failed: {
                    if (i != 0) {
                        if (i != 1) {
                            // Label 2 means the success event was delivered. The outcome is
                            // restored from savedResult, and control jumps to the failure check,
                            // which finds no exception and returns Unit.
                            if (i != 2) {
                                if (i != 3) {
                                    throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                                }
                                // Label 3 means the failure event was delivered, so there is
                                // nothing left to do.
                                ResultKt.throwOnFailure(obj);
                                return Unit.INSTANCE;
                            }
                            outcome = this.savedResult;
                            ResultKt.throwOnFailure(obj);
                            break checkFailure;
                        }
                        // Label 1 means awaitCheck resumed. A failure delivered on resume, such as
                        // the timeout's exception, is caught and becomes a failed outcome.
                        try {
                            ResultKt.throwOnFailure(obj);
                        } catch (Throwable t) {
                            th = t;
                            break failed;
                        }
                    } else {
                        ResultKt.throwOnFailure(obj);
                        CoroutineScope taskScope = (CoroutineScope) this.savedResult;
                        String str = this.adUnit;
                        ConsentViewModel consentViewModel = this.viewModel;
                        long j = this.timeoutMillis;
                        try {
                            kotlin.Result.Companion companion = kotlin.Result.Companion;
                            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + str + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                            this.label = 1;
                            // Suspends until the consent callbacks complete the deferred or
                            // timeoutMillis passes. A timeout thrown directly lands in the catch
                            // below.
                            obj = ConsentViewModel.awaitCheck(consentViewModel, str, j, this);
                            if (obj == suspended) {
                                return suspended;
                            }
                        } catch (Throwable t) {
                            th = t;
                            break failed;
                        }
                    }
                    try {
                        // The cast is inside the try, so a non-Boolean result also becomes a
                        // failure outcome.
                        outcome = ResultBox.wrap(Boxing.boxBoolean((Boolean) obj));
                        break checkSuccess;
                    } catch (Throwable t) {
                        th = t;
                    }
                }
                kotlin.Result.Companion companion2 = kotlin.Result.Companion;
                // For example, timeoutMillis 3000 with no callback inside 3 s produces a failure
                // here, which is later sent as Flagged(false).
                outcome = ResultBox.wrap(ResultKt.createFailure(th));
            }
            ConsentViewModel consentViewModel2 = this.viewModel;
            if (ResultBox.isSuccess(outcome)) {
                boolean zBooleanValue = (Boolean) outcome;
                Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                // The send suspends until a collector of events receives it. savedResult keeps the
                // outcome so that label 2 can restore it.
                Channel channelOpsS = ConsentViewModel.getChannel(consentViewModel2);
                ResultState.Flagged flagged = new ResultState.Flagged(zBooleanValue);
                this.savedResult = outcome;
                this.label = 2;
                if (channelOpsS.send(flagged, this) == suspended) {
                    return suspended;
                }
            }
        }
        ConsentViewModel consentViewModel3 = this.viewModel;
        // Only a failed outcome sends here. A successful one has already sent its event and falls
        // through to Unit.
        if (ResultBox.exceptionOrNull(outcome) != null) {
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            Channel channelOpsS2 = ConsentViewModel.getChannel(consentViewModel3);
            ResultState.Flagged flagged2 = new ResultState.Flagged(false);
            this.savedResult = outcome;
            this.label = 3;
            if (channelOpsS2.send(flagged2, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
