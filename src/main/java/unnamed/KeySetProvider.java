/*
 * Exposes a single getKeys method that returns a raw Set.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider {

    Set getKeys();

}
