/*
 * Kotlin function type that takes five arbitrary arguments and returns one result.
 */
package unnamed;

import kotlin.Function;

public interface FiveArgFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
