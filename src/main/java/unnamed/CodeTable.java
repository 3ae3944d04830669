/*
 * Serves value lookups by key or by label from a fixed list of Entry records through two maps
 * built lazily on first use. The static block assigns entries before creating keyMap and labelMap,
 * so the LazyFactory builders read a list that is already set.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class CodeTable {

  public static final CodeTable INSTANCE = new CodeTable();
  public static final List<Entry> entries;
  public static final LazyValue keyMap;
  public static final LazyValue labelMap;
  public static final int STABILITY;

  public static final class Entry {
    public final String key;
    public final String value;
    public final String label;

    /**
     * Parameters arrive as key, label, value, which differs from the field order, so callers must
     * pass the label second.
     */
    public Entry(String key, String label, String value) {
      XorCipher.decodeToString(new byte[] {}, new byte[] {});
      XorCipher.decodeToString(new byte[] {}, new byte[] {});
      XorCipher.decodeToString(new byte[] {}, new byte[] {});
      this.key = key;
      this.label = label;
      this.value = value;
    }

    public final String getKey() {
      return this.key;
    }

    public final String getValue() {
      return this.value;
    }

    public final String getLabel() {
      return this.label;
    }
  }

  static {
    Entry[] entryArray = {};
    entries = CollectionsKt.listOf(entryArray);
    keyMap = LazyFactory.create(() -> buildKeyMap());
    labelMap = LazyFactory.create(() -> buildLabelMap());
    STABILITY = 8;
  }

  /**
   * Capacity comes from the entry count with a floor of 16. Insertion follows list order, and a
   * later entry with an equal key replaces the earlier value but keeps the earlier position.
   */
  public static final Map buildKeyMap() {
    Iterable source = (Iterable) entries;
    int capacity = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(source, 10)), 16);
    Map map = new LinkedHashMap<>(capacity);
    for (Object element : source) {
      map.put(((Entry) element).getKey(), element);
    }
    return map;
  }

  /**
   * Same as buildKeyMap but keyed by label, so entries sharing a label collapse to the last one.
   */
  public static final Map buildLabelMap() {
    Iterable source = (Iterable) entries;
    int capacity = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(source, 10)), 16);
    Map map = new LinkedHashMap<>(capacity);
    for (Object element : source) {
      map.put(((Entry) element).getLabel(), element);
    }
    return map;
  }

  public final Map getKeyMap() {
    return (Map) keyMap.getValue();
  }

  public final Map getLabelMap() {
    return (Map) labelMap.getValue();
  }

  /**
   * Gives an empty string when the key has no entry or the entry's value is null; the first call
   * builds the map.
   */
  public final String lookupByKey(String key) {
    XorCipher.decodeToString(new byte[] {}, new byte[] {});
    Entry entry = (Entry) this.getKeyMap().get(key);
    String value;
    return entry != null ? (value = entry.getValue()) != null ? value : "" : "";
  }

  /**
   * Label lookup with the same fallback as lookupByKey.
   */
  public final String lookupByLabel(String key) {
    XorCipher.decodeToString(new byte[] {}, new byte[] {});
    Entry entry = (Entry) this.getLabelMap().get(key);
    String value;
    return entry != null ? (value = entry.getValue()) != null ? value : "" : "";
  }
}
