package com.app.bible;

import java.util.List;

import kotlin.Unit;

import unnamed.c0b;
import unnamed.ov1;
import unnamed.w65;

public final class BooksEmitter implements w65 {
    public final BibleChooseBookActivity val$activity;

    public BooksEmitter(BibleChooseBookActivity bibleChooseBookActivity) {
        this.val$activity = bibleChooseBookActivity;
    }

    @Override
    public final Object emit(Object value, ov1 continuation) {
        Object objUnboxImpl = ((c0b) value).k();
        List list = (List) (c0b.h(objUnboxImpl) ? null: objUnboxImpl);
        if (list != null) {
            this.val$activity.getBookAdapter().submitList(list);
        }
        return Unit.INSTANCE;
    }
}
