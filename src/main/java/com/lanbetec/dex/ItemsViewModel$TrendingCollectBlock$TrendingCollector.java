/*
 * A stateless collector that loadTrending uses to wait on the featured state. The shared INSTANCE
 * returns Unit for every other ValueHolder, but throws CancellationException on a
 * CheckedValueWrapper or a StringPair. That aborts the collect call and the surrounding
 * coroutineScope, so loadTrending can go on.
 */
package com.lanbetec.dex;

import com.common.state.ValueHolder;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.XorCipher;

public final class ItemsViewModel$TrendingCollectBlock$TrendingCollector implements FlowCollector {
    public static final ItemsViewModel$TrendingCollectBlock$TrendingCollector INSTANCE = new ItemsViewModel$TrendingCollectBlock$TrendingCollector();

    // Ends the collection once a loaded or failed state arrives
    public final Object handleState(ValueHolder valueHolder, Continuation continuation) {
        if (valueHolder instanceof ValueHolder.CheckedValueWrapper || valueHolder instanceof ValueHolder.StringPair) {
            throw new CancellationException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast means the collected flow must carry only ValueHolder values.
        return handleState((ValueHolder) value, continuation);
    }
}
