package com.app.bible;

import java.util.List;

import kotlin.Unit;

import unnamed.BookItem;
import unnamed.Logger2;
import unnamed.XorCipher;
import unnamed.c0b;
import unnamed.ov1;
import unnamed.w65;

public final class ChaptersEmitter implements w65 {
    public final BibleChooseBookActivity val$activity;
    public final BookItem val$book;
    public final int val$position;

    public ChaptersEmitter(int i, BookItem bookItem, BibleChooseBookActivity bibleChooseBookActivity) {
        this.val$position = i;
        this.val$book = bookItem;
        this.val$activity = bibleChooseBookActivity;
    }

    @Override
    public final Object emit(Object value, ov1 continuation) {
        String str = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        c0b result = (c0b) value;

        StringBuilder sb = new StringBuilder();
        sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        sb.append(this.val$position);

        sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        sb.append(this.val$book);

        sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        sb.append(c0b.j(result.k()));

        Logger2.d(str, sb.toString());
        Object objUnboxImpl = result.k();
        List list = (List) (c0b.h(objUnboxImpl) ? null: objUnboxImpl);
        if (list != null) {
            BookItem bookItem = this.val$book;
            BibleChooseBookActivity bibleChooseBookActivity = this.val$activity;
            int i = this.val$position;
            bookItem.setChapters(list);
            bibleChooseBookActivity.getBookAdapter().notifyItemChanged(i);
        }

        return Unit.INSTANCE;
    }
}
