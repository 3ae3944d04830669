/*
 * Declares a Flow whose collect takes a FlowCollector and a coroutine Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface CollectableFlow extends Flow {

    @Override
    Object collect(FlowCollector actionEmitter, Continuation continuation);
}
