/*
 * Collects one book's chapter flow for the row position and book fixed at creation. Each emission
 * is logged with position, book and result; a successful list is stored on the book and only that
 * adapter row is refreshed, while a failure is logged and otherwise ignored.
 */
package com.app.bible;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import unnamed.ResultBox;
import java.util.List;

import kotlin.Unit;

import unnamed.BookItem;
import unnamed.Logger2;
import unnamed.XorCipher;

public final class ChaptersEmitter implements FlowCollector {
    public final BibleChooseBookActivity val$activity;
    public final BookItem val$book;
    /**
     * Captured when the loader starts and never updated; notifyItemChanged uses it as is.
     */
    public final int val$position;

    public ChaptersEmitter(int i, BookItem bookItem, BibleChooseBookActivity bibleChooseBookActivity) {
        this.val$position = i;
        this.val$book = bookItem;
        this.val$activity = bibleChooseBookActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String str = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Object result = value;

        StringBuilder sb = new StringBuilder();
        sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        sb.append(this.val$position);

        sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        sb.append(this.val$book);

        sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // The result is unwrapped a second time below for the success check.
        sb.append(ResultBox.toString(ResultBox.unbox(result)));

        Logger2.d(str, sb.toString());
        Object objUnboxImpl = ResultBox.unbox(result);
        List list = (List) (ResultBox.isFailure(objUnboxImpl) ? null: objUnboxImpl);
        if (list != null) {
            BookItem bookItem = this.val$book;
            BibleChooseBookActivity bibleChooseBookActivity = this.val$activity;
            int i = this.val$position;
            // Stored on the book before the row is notified, so its rebind can see the new
            // chapters.
            bookItem.setChapters(list);
            bibleChooseBookActivity.getBookAdapter().notifyItemChanged(i);
        }

        return Unit.INSTANCE;
    }
}
