/*
 * Converts a list of booleans between navigation argument forms: a Bundle entry stored as a
 * boolean array, strings parsed one value at a time, and a list of strings for serialization. The
 * untyped overrides cast to List and forward to the typed overloads below, which hold the logic.
 * Parsing with a previous value appends to it, so a list can be built up from several string
 * values.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BooleanListNavType extends BundleTypeConverter {
   public BooleanListNavType() {
      super(true);
   }

   @Override
   public String getName() {
      return "List<Boolean>";
   }

   @Override
   public Object parseValue(String value, Object previousValue) {
      return this.parseValue(value, (List) previousValue);
   }

   @Override
   public void put(Bundle bundle, String key, Object value) {
      this.put(bundle, key, (List) value);
   }

   @Override
   public boolean valueEquals(Object value, Object other) {
      return this.valueEquals((List) value, (List) other);
   }

   @Override
   public List serializeAsValue(Object value) {
      return this.serializeAsValue((List) value);
   }

   @Override
   public List emptyValue() {
      return CollectionsKt.emptyList();
   }

   @Override
   public List get(Bundle bundle, String key) {
      Bundle source = BundleAccessor.unwrap(bundle);
      // Yields null when the key is absent or holds null; otherwise the stored array is turned
      // into a list.
      return BundleAccessor.contains(source, key) && !BundleAccessor.isNull(source, key) ? kotlin.collections.ArraysKt.toList(BundleAccessor.getArray(source, key)) : null;
   }

   @Override
   public List parseValue(String value) {
      // Each string gives a one-element list, and parsing is left to the library's boolean type,
      // so a malformed string fails there.
      Object parsed = androidx.navigation.NavType.BoolType.parseValue(value);
      return kotlin.collections.CollectionsKt.listOf(parsed);
   }

   public List parseValue(String key, List prev) {
      // With prev [true] and key "false" the result is [true, false]; with no prev it is just the
      // freshly parsed one-element list.
      List combined = prev != null ? CollectionsKt.plus((Collection) prev, (Iterable) this.parseValue(key)) : null;
      return combined == null ? this.parseValue(key) : combined;
   }

   public void put(Bundle bundle, String key, List value) {
      Bundle target = BundleWriter.wrap(bundle);
      // A null list removes the key instead of storing null, so get then reports null for it.
      if (value != null) {
         BundleWriter.putArray(target, key, CollectionsKt.toBooleanArray((Collection) value));
      } else {
         BundleWriter.remove(target, key);
      }

   }

   public List serializeAsValue(List value) {
      if (value != null) {
         Iterable items = (Iterable) value;
         // Presized from the collection's size, or 10 when the size cannot be taken.
         ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
         for (Boolean item : (Iterable<Boolean>) items) {
            result.add(String.valueOf(item.booleanValue()));
         }
         return result;
      }
      // A null list serializes to an empty list, the same as emptyValue.
      return CollectionsKt.emptyList();
   }

   public boolean valueEquals(List value, List other) {
      // Both lists become arrays and are compared element by element in order, so [true, false]
      // differs from [false, true], and two nulls compare equal.
      Boolean[] valueArray = value != null ? (Boolean[]) ((Collection) value).toArray(new Boolean[0]) : null;
      Boolean[] otherArray = other != null ? (Boolean[]) ((Collection) other).toArray(new Boolean[0]) : null;
      return kotlin.collections.ArraysKt.contentDeepEquals(valueArray, otherArray);
   }
}
