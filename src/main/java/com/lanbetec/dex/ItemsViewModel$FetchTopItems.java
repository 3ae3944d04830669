/*
 * Fetches the item list inside a coroutine. fetchItems in ItemsViewModel hands a fresh instance to
 * withContext, which calls invoke. invokeSuspend then asks the WallpaperDownloader singleton for
 * its items and returns them wrapped by ResultBox.box, so the caller can unbox the value and test
 * it for failure.
 */
package com.lanbetec.dex;

import unnamed.ResultBox;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import unnamed.SuspendedResult;
import com.app.wallpaper.WallpaperDownloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.XorCipher;

public final class ItemsViewModel$FetchTopItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // create builds a new instance on every call, so no label value carries over from an
        // earlier run.
        return ((ItemsViewModel$FetchTopItems) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }

    public ItemsViewModel$FetchTopItems(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ItemsViewModel$FetchTopItems(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendedResult.getCOROUTINE_SUSPENDED();
        // The body never suspends, so label 0 is the only valid state and any other value means
        // the instance was resumed out of order.
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        // Rethrows when the value passed in is a failure result rather than the start signal.
        ResultKt.throwOnFailure(obj);
        return ResultBox.box(WallpaperDownloader.Companion.getInstance().fetchItems());
    }
}
