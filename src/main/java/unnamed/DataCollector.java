/*
 * Exposes a data Flow and a suspend-style collect that takes a two-argument transform.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface DataCollector {
   Object collect(Function2 transform, Continuation continuation);

   Flow getData();
}
