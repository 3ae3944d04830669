/*
 * Contract that builds an Object from a KClass and a List.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

public interface ObjectFactory2 {
    Object create(KClass kClass, List list);
}
