/*
 * SetMultimap base over AbstractSetMultimap that narrows entries and get to Set by casting the
 * superclass result; equals, map and put delegate unchanged.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import java.util.Map;
import java.util.Set;

public abstract class SetMultimapBase extends AbstractSetMultimap
    implements SetMultimap {

  /**
   * Pins the serialization identity of the class.
   */
  private static final long serialVersionUID = 7431625294878419160L;

  @Override public Set entries() {
    return (Set) super.entries();
  }

  @Override public Set get(Object key) {
    return (Set) super.get(key);
  }

  public SetMultimapBase(Map map) {
    super(map);
  }

  @Override public boolean equals(Object object) {
    return super.equals(object);
  }

  @Override public Map map() {
    return super.map();
  }

  @Override public boolean put(Object key, Object value) {
    return super.put(key, value);
  }
}
