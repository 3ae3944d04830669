/*
 * A Store whose only state is a public ConcurrentHashMap of raw-typed entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ConcurrentStore implements Store {
    public final ConcurrentMap entries = new ConcurrentHashMap<>();
}
