/*
 * A serializable key-value entry whose key and value are stored as given at construction and never
 * change; setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;

public class ImmutableEntry extends BaseMapEntry implements Serializable {
  private static final long serialVersionUID = 0L;

  public final Object key;
  public final Object value;

  public ImmutableEntry(Object k, Object v) {
    this.key = k;
    this.value = v;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final Object setValue(Object newValue) {
    throw new UnsupportedOperationException();
  }
}
