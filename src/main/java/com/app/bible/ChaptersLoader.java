/*
 * A two-step state machine started by loadChapters. Step 0 asks the repository for the book's
 * chapter flow and starts collecting it into a ChaptersEmitter. Step 1, reached on resumption,
 * only rethrows a failed result before finishing. create copies the book, position and activity
 * into each new instance, so the emitter always targets the row the click came from.
 */
package com.app.bible;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BookItem;
import unnamed.LibraryRepository;
import unnamed.XorCipher;

// Coroutine that collects the chapters of a book and hands them to ChaptersEmitter
public final class ChaptersLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before collection starts, 1 once collect has been called; any other value is rejected.
     */
    public int label;
    public final BookItem $book;
    public final int $position;
    public final BibleChooseBookActivity this$0;

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        // Starts a fresh copy from step 0 with a Unit result.
        return ((ChaptersLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public ChaptersLoader(BookItem book, int i, BibleChooseBookActivity bibleChooseBookActivity, Continuation continuation) {
        super(2, continuation);
        this.$book = book;
        this.$position = i;
        this.this$0 = bibleChooseBookActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the continuation changes; the captured book, position and activity carry over.
        return new ChaptersLoader(this.$book, this.$position, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objCoroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i2 = this.label;
        if (i2 != 0) {
            if (i2 != 1) {
                // A label other than 0 or 1 means resumption in an unknown state.
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            Flow flowObserveChapters = LibraryRepository.INSTANCE.observeChapters(this.$book);
            ChaptersEmitter emitter = new ChaptersEmitter(this.$position, this.$book, this.this$0);
            // Set before collect so a resumption continues at step 1 instead of collecting again.
            this.label = 1;
            if (flowObserveChapters.collect(emitter, this) == objCoroutine_suspended) {
                // Returning the marker suspends this coroutine until the flow finishes.
                return objCoroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
