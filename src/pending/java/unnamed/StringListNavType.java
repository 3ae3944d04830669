package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StringListNavType extends BundleTypeConverter {
   public StringListNavType() {
      super(true);
   }

   @Override
   public String getTypeName() {
      return "List<String>";
   }

   @Override
   public Object resolveValue(String value, Object previousValue) {
      return this.mergeWithDefault(value, (List)previousValue);
   }

   @Override
   public void putValue(Bundle bundle, String key, Object value) {
      this.putList(bundle, key, (List)value);
   }

   @Override
   public boolean valuesEqual(Object first, Object second) {
      return this.listsEqual((List)first, (List)second);
   }

   @Override
   public List copyValue(Object value) {
      return this.wrapStrings((List)value);
   }

   @Override
   public List getEmptyValue() {
      return CollectionsKt.emptyList();
   }

   @Override
   public List get(Bundle bundle, String key) {
      bundle = BundleReader.wrap(bundle);
      return BundleReader.contains(bundle, key) && !BundleReader.isNull(bundle, key) ? kotlin.collections.ArraysKt.toList(BundleReader.getStringArray(bundle, key)) : null;
   }

   @Override
   public List fromString(String value) {
      return kotlin.collections.CollectionsKt.listOf(value);
   }

   public List mergeWithDefault(String value, List previous) {
      if (previous != null) {
         List merged = CollectionsKt.plus((Collection)previous, (Iterable)this.fromString(value));
         if (merged != null) {
            return merged;
         }
      }

      return this.fromString(value);
   }

   public void putList(Bundle bundle, String key, List values) {
      bundle = BundleWriter.wrap(bundle);
      if (values != null) {
         BundleWriter.putStringArray(bundle, key, (String[])((Collection)values).toArray(new String[0]));
      } else {
         BundleWriter.putNull(bundle, key);
      }
   }

   public List wrapStrings(List values) {
      if (values != null) {
         Iterable items = (Iterable)values;
         ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

         for (String item : (Iterable<String>)items) {
            result.add(NavValueType.parseDefault(NavValueType.STRING_TYPE, item, null, 2, null));
         }

         return result;
      } else {
         return CollectionsKt.emptyList();
      }
   }

   public boolean listsEqual(List first, List second) {
      return kotlin.collections.ArraysKt.contentDeepEquals(
         first != null ? (String[])((Collection)first).toArray(new String[0]) : null,
         second != null ? (String[])((Collection)second).toArray(new String[0]) : null
      );
   }
}
