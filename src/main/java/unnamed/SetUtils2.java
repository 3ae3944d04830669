/*
 * Builds an unmodifiable set from an array, rejecting null elements and duplicates.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class SetUtils2 {

    public static Set setOf(Object[] elements) {
        HashSet set = new HashSet(elements.length);
        for (Object e : elements) {
            Objects.requireNonNull(e);
            // Example: {x, y, x} throws on the second x, with a message naming it; a null element
            // throws NullPointerException before any duplicate check.
            if (!set.add(e)) {
                throw new IllegalArgumentException("duplicate element: " + e);
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
