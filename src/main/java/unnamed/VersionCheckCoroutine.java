/*
 * Coroutine body launched by AppVersionChecker.launchUpdateCheck: it runs checkForUpdate with the
 * captured context, logs either outcome and invokes the callback only when an update was found. It
 * never suspends, so it finishes in one invokeSuspend pass with label still 0. The callback runs
 * on whichever thread executes the coroutine, which is not necessarily the main thread.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VersionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((VersionCheckCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }

    public final Context context;

    public final Function0 callback;

    public int label;

    public VersionCheckCoroutine(final Context context, final Function0 function0, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.callback = function0;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new VersionCheckCoroutine(context, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        // Any label other than 0 means the coroutine is being resumed after it has already
        // finished, which is rejected.
        if (label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
        }
        // Rethrows the failure when the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        final boolean checkForUpdate = AppVersionChecker.INSTANCE.checkForUpdate(context);
        if (checkForUpdate) {
            Logger2.debug(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            callback.invoke();
        } else {
            Logger2.debug(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
