/*
 * Set difference and intersection that copy the first set into a new HashSet, leaving both inputs
 * unchanged.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public abstract class SetOperations {
    public static Set difference(Set set, Set set2) {
        Set result = new HashSet(set);
        result.removeAll(set2);
        return result;
    }

    public static Set intersection(Set set, Set set2) {
        Set result = new HashSet(set);
        result.retainAll(set2);
        return result;
    }
}
