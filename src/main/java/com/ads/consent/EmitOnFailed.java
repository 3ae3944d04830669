/*
 * Coroutine body launched by AdLoadListener.onFinished. It sends ResultState.Empty on the view
 * model's channel and then ends. Because the channel has no buffer, the send suspends until a
 * collector of ConsentViewModel.events receives it. label 1 marks that resumption, and any other
 * nonzero value throws IllegalStateException. The value sent is the same Empty instance that
 * EmitOnLoaded sends.
 */
package com.ads.consent;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.Continuation;
import com.x.result.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.SuspendedResult;
import unnamed.XorCipher;

public final class EmitOnFailed extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Used only to reach the shared channel through ConsentViewModel.getChannel.
     */
    public final ConsentViewModel viewModel;

    public EmitOnFailed(ConsentViewModel consentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = consentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitOnFailed(this.viewModel, continuation);
    }

    public final Object invoke(CoroutineScope taskScope, Continuation continuation) {
        return ((EmitOnFailed) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Channel channelOps = ConsentViewModel.getChannel(this.viewModel);
            ResultState.Empty empty = ResultState.Empty.INSTANCE;
            this.label = 1;
            // With no collector, this coroutine stays suspended until the view model scope is
            // cancelled.
            if (channelOps.send(empty, this) == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Rethrows if the send was resumed with a failure, such as cancellation of the scope.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
