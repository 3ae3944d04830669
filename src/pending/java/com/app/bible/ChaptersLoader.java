package com.app.bible;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BookItem;
import unnamed.LibraryRepository;
import unnamed.XorCipher;
import unnamed.cx1;
import unnamed.f0b;
import unnamed.jr6;
import unnamed.mnc;
import unnamed.ov1;
import unnamed.u65;

// Coroutine that collects the chapters of a book and hands them to ChaptersEmitter
public final class ChaptersLoader extends mnc implements Function2<Object, Object, Object> {
    public int label;
    public final BookItem $book;
    public final int $position;
    public final BibleChooseBookActivity this$0;

    public final Object invoke(cx1 scope, ov1 continuation) {
        return ((ChaptersLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((cx1) scope, (ov1) continuation);
    }

    public ChaptersLoader(BookItem book, int i, BibleChooseBookActivity bibleChooseBookActivity, ov1 continuation) {
        super(2, continuation);
        this.$book = book;
        this.$position = i;
        this.this$0 = bibleChooseBookActivity;
    }

    @Override
    public final ov1 create(Object obj, ov1 continuation) {
        return new ChaptersLoader(this.$book, this.$position, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objCoroutine_suspended = jr6.g();
        int i2 = this.label;
        if (i2 != 0) {
            if (i2 != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}));
            }
            f0b.b(obj);
        } else {
            f0b.b(obj);
            u65 flowObserveChapters = LibraryRepository.INSTANCE.observeChapters(this.$book);
            ChaptersEmitter emitter = new ChaptersEmitter(this.$position, this.$book, this.this$0);
            this.label = 1;
            if (flowObserveChapters.collect(emitter, this) == objCoroutine_suspended) {
                return objCoroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
