/*
 * A Kotlin four-argument function type over Objects, with invoke redeclared.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
   Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
