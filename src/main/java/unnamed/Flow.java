/*
 * Declares a collect call taking a FlowCollector and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Flow {
   Object collect(FlowCollector collector, Continuation continuation);
}
