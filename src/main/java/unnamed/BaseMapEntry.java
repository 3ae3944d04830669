/*
 * An abstract Map.Entry base that adds no members of its own.
 */
package unnamed;

import java.util.Map;

public abstract class BaseMapEntry implements Map.Entry {
}
