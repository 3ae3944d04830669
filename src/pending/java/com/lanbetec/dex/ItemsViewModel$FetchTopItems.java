package com.lanbetec.dex;

import com.app.wallpaper.WallpaperDownloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineScope;
import unnamed.Result;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.XorCipher;

public final class ItemsViewModel$FetchTopItems extends SuspendLambda implements Function2 {
    public int label;

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ItemsViewModel$FetchTopItems) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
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
        CoroutineIntrinsics.g();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ResultKt.b(obj);
        return Result.a(WallpaperDownloader.Companion.getInstance().fetchItems());
    }
}
