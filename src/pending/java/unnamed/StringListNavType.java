package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.m;
import kotlin.collections.n;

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
      int collectionsFlag = CollectionsKt.a;
      return m.l();
   }

   @Override
   public List get(Bundle bundle, String key) {
      bundle = BundleReader.wrap(bundle);
      return BundleReader.contains(bundle, key) && !BundleReader.isNull(bundle, key) ? kotlin.collections.k.Z0(BundleReader.getStringArray(bundle, key)) : null;
   }

   @Override
   public List fromString(String value) {
      int collectionsFlag = CollectionsKt.a;
      return kotlin.collections.l.e(value);
   }

   public List mergeWithDefault(String value, List previous) {
      if (previous != null) {
         List merged = CollectionsKt.L0((Collection)previous, (Iterable)this.fromString(value));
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
         int collectionsFlag = CollectionsKt.a;
         ArrayList result = new ArrayList(n.x(items, 10));

         for (String item : (Iterable<String>)items) {
            result.add(NavValueType.parseDefault(NavValueType.STRING_TYPE, item, null, 2, null));
         }

         return result;
      } else {
         int collectionsFlag = CollectionsKt.a;
         return m.l();
      }
   }

   public boolean listsEqual(List first, List second) {
      return kotlin.collections.i.c(
         first != null ? (String[])((Collection)first).toArray(new String[0]) : null,
         second != null ? (String[])((Collection)second).toArray(new String[0]) : null
      );
   }
}
