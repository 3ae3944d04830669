package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


public final class LongArrayTypeConverter extends BundleTypeConverter {
    public LongArrayTypeConverter() {
        super(true);
    }

    public List toStrings(long[] value) {
        if (value != null) {
            List list = kotlin.collections.ArraysKt.toList(value);
            if (list != null) {
                Iterable iterable = (Iterable) list;
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(String.valueOf(((Number) it.next()).longValue()));
                }
                return (List) arrayList;
            }
        }
        return CollectionsKt.emptyList();
    }

    public boolean isEqual(long[] oldValue, long[] newValue) {
        return kotlin.collections.ArraysKt.contentDeepEquals(oldValue != null ? kotlin.collections.ArraysKt.toTypedArray(oldValue) : null,
                newValue != null ? kotlin.collections.ArraysKt.toTypedArray(newValue) : null);
    }

    @Override
    public long[] emptyValue() {
        return new long[0];
    }

    @Override
    public String getTypeName() {
        return "long[]";
    }

    @Override
    public Object mergeValue(String name, Object value) {
        return getOrDefault(name, (long[]) value);
    }

    @Override
    public void writeToBundle(Bundle bundle, String name, Object value) {
        putValue(bundle, name, (long[]) value);
    }

    @Override
    public boolean valuesEqual(Object oldValue, Object newValue) {
        return isEqual((long[]) oldValue, (long[]) newValue);
    }

    @Override
    public List toStringList(Object value) {
        return toStrings((long[]) value);
    }

    @Override
    public long[] readFromBundle(Bundle bundle, String name) {
        Bundle source = BundleAccessor.getBundle(bundle);
        return (!BundleAccessor.containsKey(source, name) || BundleAccessor.isNull(source, name)) ? null : BundleAccessor.getLongArray(source, name);
    }

    public void putValue(Bundle bundle, String name, long[] value) {
        Bundle target = BundleWriter.wrap(bundle);
        if (value != null) {
            BundleWriter.putLongArray(target, name, value);
        } else {
            BundleWriter.remove(target, name);
        }
    }

    @Override
    public long[] defaultValue(String name) {
        return new long[]{((Number) FlagRegistry.flags.get(name)).longValue()};
    }

    public long[] getOrDefault(String name, long[] value) {
        long[] merged;
        return (value == null || (merged = kotlin.collections.ArraysKt.plus(value, defaultValue(name))) == null) ? defaultValue(name) : merged;
    }
}
