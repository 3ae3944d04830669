/*
 * Opens a target screen and turns its later result into a coroutine result. awaitCallbackResult
 * registers a one-shot callback on the shared CallbackHub, then starts the screen through
 * launchActivity and suspends. When the screen reports back, the callback unregisters itself,
 * passes the success flag to the caller's block, and resumes the coroutine with the pair
 * (isSuccess, precondition). If that handling throws, the coroutine resumes with the exception
 * instead.
 */
package com.io.ko;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.Continuation;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kj.arb.TargetActivity;
import com.ov.hr.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.CallbackHub;
import unnamed.ContinuationUtils;
import unnamed.Logger2;
import unnamed.ResultBox;
import unnamed.SuspendedResult;
import unnamed.XorCipher;

public abstract class ActivityLauncher {
    /**
     * Starts the target screen; adds NEW_TASK when the context is not an Activity.
     */
    public static final void launchActivity(Context context, boolean isFinish){
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Intent intent = new TargetActivity.IntentBuilder().createIntent(context,isFinish);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an Application or Service, because there is no current task to join.
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 协程封装活动启动 - 回调结果
     */
    public static final Object awaitCallbackResult(
            Context context,
            boolean isFinish,
            Function1<Boolean, Unit> block,
            Continuation $completion){
        // Resume mode 1 makes the continuation cancellable; it is built on the intercepted
        // continuation so resumption is dispatched on the caller's dispatcher.
        final CancellableContinuationImpl cont = new CancellableContinuationImpl(ContinuationUtils.intercepted($completion), 1);
        cont.initCancellability();
        // The callback is registered before the screen is launched, so it is already in place when
        // the screen can first report.
        CallbackHub.INSTANCE.register(new ResultCallback(){
            @Override
            public void onResult(boolean isSuccess, boolean precondition){
                try {
                    CallbackHub.INSTANCE.unregister();
                    Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),XorCipher.decodeToString(new byte[]{}, new byte[]{})+
                            isSuccess+XorCipher.decodeToString(new byte[]{}, new byte[]{})+precondition);
                    // The block runs before the coroutine resumes; if it throws, the catch resumes
                    // the coroutine with that exception instead.
                    block.invoke(isSuccess);
                    // If the coroutine was cancelled or already resumed, resuming it again would
                    // throw, so the result is then only logged.
                    if (cont.isActive()){
                        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        ResultBox.Companion companion = ResultBox.Companion;
                        cont.resumeWith(ResultBox.wrap(TuplesKt.to(isSuccess,precondition)));
                    } else {
                        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cont.isActive()) {
                        cont.resumeWith(ResultBox.wrap(ResultKt.createFailure(e)));
                    }
                }
            }
        });
        launchActivity(context,isFinish);
        // This returns COROUTINE_SUSPENDED until the callback fires, or the boxed result if the
        // continuation was resumed first.
        Object result = cont.getResult();
        if (result == SuspendedResult.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }
}
