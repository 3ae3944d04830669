/*
 * Static helpers for Set: an unmodifiable view, plus equality and hash rules that depend only on
 * the elements, so different Set implementations with the same members compare equal and hash
 * alike.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class Sets {
    public static final Set unmodifiable(Set set) {
        return Collections.unmodifiableSet(set);
    }

    // Equal to any set with the same elements.
    public static boolean equalsImpl(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            // Checking size first means containsAll in one direction is enough: equal sizes plus
            // every member of other being in set means the two hold the same elements.
            return set.size() == other.size() && set.containsAll(other);
        }
        return false;
    }

    public static int hashCodeImpl(Set set) {
        int hashCode = 0;
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            Object element = it.next();
            // Summing element hashes makes the result independent of iteration order. Null counts
            // as 0 and int overflow wraps, so {1, 2} hashes to 3.
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }
}
