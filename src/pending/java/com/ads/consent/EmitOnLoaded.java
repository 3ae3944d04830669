package com.ads.consent;

import com.x.result.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChannelOps;
import unnamed.CoroutineContinuation;
import unnamed.Outcomes;
import unnamed.SuspendBlock;
import unnamed.SuspendedResult;
import unnamed.TaskScope;
import unnamed.XorCipher;

public final class EmitOnLoaded extends SuspendBlock implements Function2 {
    public int label;
    public final ConsentViewModel viewModel;

    public EmitOnLoaded(ConsentViewModel consentViewModel, CoroutineContinuation continuation) {
        super(2, continuation);
        this.viewModel = consentViewModel;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new EmitOnLoaded(this.viewModel, continuation);
    }

    public final Object invoke(TaskScope taskScope, CoroutineContinuation continuation) {
        return ((EmitOnLoaded) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((TaskScope) obj, (CoroutineContinuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendedResult.getCoroutineSuspended();
        int i = this.label;
        if (i == 0) {
            Outcomes.throwOnFailure(obj);
            ChannelOps channelOps = ConsentViewModel.getChannel(this.viewModel);
            ResultState.Empty empty = ResultState.Empty.INSTANCE;
            this.label = 1;
            if (channelOps.send(empty, this) == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            Outcomes.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
