package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.m;
import kotlin.collections.n;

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
      int ignored = CollectionsKt.a;
      return m.l();
   }

   @Override
   public List get(Bundle bundle, String key) {
      Bundle source = BundleAccessor.unwrap(bundle);
      return BundleAccessor.contains(source, key) && !BundleAccessor.isNull(source, key) ? kotlin.collections.k.a1(BundleAccessor.getArray(source, key)) : null;
   }

   @Override
   public List parseValue(String value) {
      Object parsed = FlagRegistry.DEFAULT.getFlag(value);
      int ignored = CollectionsKt.a;
      return kotlin.collections.l.e(parsed);
   }

   public List parseValue(String key, List prev) {
      List combined = prev != null ? CollectionsKt.L0((Collection) prev, (Iterable) this.parseValue(key)) : null;
      return combined == null ? this.parseValue(key) : combined;
   }

   public void put(Bundle bundle, String key, List value) {
      Bundle target = BundleWriter.wrap(bundle);
      if (value != null) {
         BundleWriter.putArray(target, key, CollectionsKt.Z0((Collection) value));
      } else {
         BundleWriter.remove(target, key);
      }

   }

   public List serializeAsValue(List value) {
      if (value != null) {
         Iterable items = (Iterable) value;
         int ignored = CollectionsKt.a;
         ArrayList result = new ArrayList<>(n.x(items, 10));
         for (Boolean item : (Iterable<Boolean>) items) {
            result.add(String.valueOf(item.booleanValue()));
         }
         return result;
      }
      int ignored = CollectionsKt.a;
      return m.l();
   }

   public boolean valueEquals(List value, List other) {
      Boolean[] valueArray = value != null ? (Boolean[]) ((Collection) value).toArray(new Boolean[0]) : null;
      Boolean[] otherArray = other != null ? (Boolean[]) ((Collection) other).toArray(new Boolean[0]) : null;
      return kotlin.collections.i.c(valueArray, otherArray);
   }
}
