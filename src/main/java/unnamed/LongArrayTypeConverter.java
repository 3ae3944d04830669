/*
 * Navigation argument type for long arrays that allows null values. It stores arrays in a Bundle,
 * turns them to and from strings, and builds them up one parsed value at a time. The Object-typed
 * overrides only cast their arguments and forward them to the typed helpers.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import androidx.navigation.CollectionNavType;
import androidx.navigation.NavType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


public final class LongArrayTypeConverter extends CollectionNavType {
    public LongArrayTypeConverter() {
        super(true);
    }

    /**
     * Renders each element in decimal, so {3, -1} gives ["3", "-1"]; a null array gives an empty
     * list.
     */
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

    /**
     * Boxes both arrays and compares their contents. Two nulls are equal, and null never equals an
     * array, not even an empty one.
     */
    public boolean isEqual(long[] oldValue, long[] newValue) {
        return kotlin.collections.ArraysKt.contentDeepEquals(oldValue != null ? kotlin.collections.ArraysKt.toTypedArray(oldValue) : null,
                newValue != null ? kotlin.collections.ArraysKt.toTypedArray(newValue) : null);
    }

    @Override
    public long[] emptyCollection() {
        return new long[0];
    }

    @Override
    public String getName() {
        return "long[]";
    }

    @Override
    public Object parseValue(String name, Object value) {
        return getOrDefault(name, (long[]) value);
    }

    @Override
    public void put(Bundle bundle, String name, Object value) {
        putValue(bundle, name, (long[]) value);
    }

    @Override
    public boolean valueEquals(Object oldValue, Object newValue) {
        return isEqual((long[]) oldValue, (long[]) newValue);
    }

    @Override
    public List serializeAsValues(Object value) {
        return toStrings((long[]) value);
    }

    @Override
    public long[] get(Bundle bundle, String name) {
        Bundle source = bundle;
        // A missing key and a key mapped to null both give null.
        return (!source.containsKey(name) || source.get(name) == null) ? null : source.getLongArray(name);
    }

    public void putValue(Bundle bundle, String name, long[] value) {
        Bundle target = bundle;
        // A null value removes the key instead of storing null, so get then reports the key as
        // absent.
        if (value != null) {
            target.putLongArray(name, value);
        } else {
            target.remove(name);
        }
    }

    @Override
    public long[] parseValue(String name) {
        // Parses one string as a long and wraps it in a one-element array.
        return new long[]{((Number) NavType.LongType.parseValue(name)).longValue()};
    }

    public long[] getOrDefault(String name, long[] value) {
        long[] merged;
        // Appends the newly parsed value to the previous array. A previous {1, 2} with "3" gives
        // {1, 2, 3}; with no previous array the result is {3}.
        return (value == null || (merged = kotlin.collections.ArraysKt.plus(value, parseValue(name))) == null) ? parseValue(name) : merged;
    }
}
