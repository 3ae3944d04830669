/*
 * Navigation argument type for lists of strings that allows null values. Lists are stored in a
 * Bundle as String arrays. A single string parses into a one-element list, and it is appended to
 * the previous value when the same argument is parsed again. For serialization, each element is
 * URI-encoded.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.CollectionNavType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StringListNavType extends CollectionNavType {
   public StringListNavType() {
      // true lets the argument be null.
      super(true);
   }

   @Override
   public String getName() {
      return "List<String>";
   }

   @Override
   public Object parseValue(String value, Object previousValue) {
      return this.mergeWithDefault(value, (List)previousValue);
   }

   @Override
   public void put(Bundle bundle, String key, Object value) {
      this.putList(bundle, key, (List)value);
   }

   @Override
   public boolean valueEquals(Object first, Object second) {
      return this.listsEqual((List)first, (List)second);
   }

   @Override
   public List serializeAsValues(Object value) {
      return this.wrapStrings((List)value);
   }

   @Override
   public List emptyCollection() {
      return CollectionsKt.emptyList();
   }

   @Override
   public List get(Bundle bundle, String key) {
      // Returns null when the key is missing or mapped to null, such as after putList stored a
      // null list.
      return bundle.containsKey(key) && bundle.get(key) != null ? kotlin.collections.ArraysKt.toList(bundle.getStringArray(key)) : null;
   }

   @Override
   public List parseValue(String value) {
      return kotlin.collections.CollectionsKt.listOf(value);
   }

   public List mergeWithDefault(String value, List previous) {
      if (previous != null) {
         // Repeated values keep their order: previous ["a"] with value "b" gives ["a", "b"].
         List merged = CollectionsKt.plus((Collection)previous, (Iterable)this.parseValue(value));
         if (merged != null) {
            return merged;
         }
      }

      // With no previous value, the result is just the one-element list.
      return this.parseValue(value);
   }

   public void putList(Bundle bundle, String key, List values) {
      if (values != null) {
         bundle.putStringArray(key, (String[])((Collection)values).toArray(new String[0]));
      } else {
         // A null list is stored as a null string under the key, so get later reports null.
         bundle.putString(key, null);
      }
   }

   public List wrapStrings(List values) {
      if (values != null) {
         Iterable items = (Iterable)values;
         // The result is presized from the input list's size.
         ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

         for (String item : (Iterable<String>)items) {
            // Uri.encode escapes reserved characters, so "a b" becomes "a%20b".
            result.add(Uri.encode(item));
         }

         return result;
      } else {
         // A null list serializes to an empty list rather than null.
         return CollectionsKt.emptyList();
      }
   }

   public boolean listsEqual(List first, List second) {
      // Both lists are copied to arrays and compared element by element. Two nulls are equal,
      // while one null against a list is not.
      return kotlin.collections.ArraysKt.contentDeepEquals(
         first != null ? (String[])((Collection)first).toArray(new String[0]) : null,
         second != null ? (String[])((Collection)second).toArray(new String[0]) : null
      );
   }
}
