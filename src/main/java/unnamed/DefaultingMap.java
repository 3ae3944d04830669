/*
 * A raw Map that also exposes a delegate map and a per-key lookup.
 */
package unnamed;

import java.util.Map;

public interface DefaultingMap extends Map {
    Map getDelegate();

    Object getOrImplicitDefault(Object key);
}
