/*
 * Unwraps each emitted value as a result and submits only a successful list to the activity's
 * adapter; failures and null lists are dropped without a message, leaving the current list shown.
 */
package com.app.bible;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import unnamed.ResultBox;
import java.util.List;

import kotlin.Unit;


public final class BooksEmitter implements FlowCollector {
    public final BibleChooseBookActivity val$activity;

    public BooksEmitter(BibleChooseBookActivity bibleChooseBookActivity) {
        this.val$activity = bibleChooseBookActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object objUnboxImpl = ResultBox.unbox(value);
        List list = (List) (ResultBox.isFailure(objUnboxImpl) ? null: objUnboxImpl);
        if (list != null) {
            this.val$activity.getBookAdapter().submitList(list);
        }
        return Unit.INSTANCE;
    }
}
