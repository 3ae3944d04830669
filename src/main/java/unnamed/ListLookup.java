/*
 * Declares a ValueLookup whose get maps a key to a List, returned raw without an element type.
 */
package unnamed;

import java.util.List;

public interface ListLookup extends ValueLookup {
    List get(Object key);
}
