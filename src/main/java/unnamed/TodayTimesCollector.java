/*
 * Per-value collector for TodayFragment's verse flow. collectLatest calls invoke with each
 * VerseOfDay; invoke makes a fresh instance through create, which stores the value in L$0, and
 * runs invokeSuspend once. That single step logs the value under the fragment's tag and, when it
 * is not null, binds it through TodayFragment.access$bindVerse. It never suspends, so each value
 * is bound before the step returns.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class TodayTimesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted verse; it is set only in create.
     */
    public Object L$0;
    /**
     * Stays 0; any other value means a finished step was resumed, and that throws.
     */
    public int label;
    public final TodayFragment this$0;

    public TodayTimesCollector(TodayFragment todayFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = todayFragment;
    }

    public final Object invoke(VerseOfDay verseOfDay, Continuation continuation) {
        return ((TodayTimesCollector) create(verseOfDay, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        VerseOfDay verseOfDay = (VerseOfDay) this.L$0;
        Logger2.d(TodayFragment.access$getTag$p(this.this$0), String.valueOf(verseOfDay));
        // A null emission is logged as "null" but leaves the views unchanged.
        if (verseOfDay != null) {
            TodayFragment.access$bindVerse(this.this$0, verseOfDay);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TodayTimesCollector todayTimesCollector = new TodayTimesCollector(this.this$0, continuation);
        todayTimesCollector.L$0 = obj;
        return todayTimesCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object verseOfDay, Object continuation) {
        return invoke((VerseOfDay) verseOfDay, (Continuation) continuation);
    }
}
