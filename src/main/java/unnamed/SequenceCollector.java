/*
 * Collects a Kotlin Sequence by handing its iterator to emitAll.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.sequences.Sequence;

public abstract class SequenceCollector {
    public abstract Object emit(Object obj, Continuation continuation);

    public abstract Object emitAll(Iterator it, Continuation continuation);

    public final Object collect(Sequence sequence, Continuation continuation) {
        Object emitAll = emitAll(sequence.iterator(), continuation);
        // When emitAll suspends, its marker is returned as is; any other result is replaced by
        // Unit.
        return emitAll == SuspendedResult.getCOROUTINE_SUSPENDED() ? emitAll : Unit.INSTANCE;
    }
}
