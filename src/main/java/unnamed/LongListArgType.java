/*
 * Navigation argument type for lists of longs. A Bundle stores the list as a long array. Each
 * route value is parsed by NavType.LongType into a one-element list, and a repeated value is
 * appended to the list parsed so far. Equality compares elements in order, and serialization turns
 * each element into its decimal string.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.CollectionNavType;
import androidx.navigation.NavType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LongListArgType extends CollectionNavType {
    public LongListArgType() {
        // Passes true to CollectionNavType so null is allowed as a value of this type.
        super(true);
    }

    @Override
    public String getName() {
        return "List<Long>";
    }

    @Override
    public List emptyCollection() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object parseValue(String value, Object previous) {
        return mergeWithDefault(value, (List) previous);
    }

    /**
     * For example, "5" becomes a list holding the single long 5.
     */
    @Override
    public List parseValue(String value) {
        Object parsed = NavType.LongType.parseValue(value);
        return kotlin.collections.CollectionsKt.listOf(parsed);
    }

    @Override
    public List get(Bundle bundle, String key) {
        Bundle source = bundle;
        // A missing key and a null value both give null.
        if (source.containsKey(key)) {
            if (source.get(key) != null) {
                return kotlin.collections.ArraysKt.toList(source.getLongArray(key));
            }
        }
        return null;
    }

    /**
     * With previous [1, 2] and value "3" the result is [1, 2, 3]; with a null previous list it is
     * just [3].
     */
    public List mergeWithDefault(String value, List list) {
        List merged;
        if (list != null && (merged = CollectionsKt.plus((Collection) list, (Iterable) parseValue(value))) != null) {
            return merged;
        }
        return parseValue(value);
    }

    public void putLongList(Bundle bundle, String key, List list) {
        Bundle target = bundle;
        if (list != null) {
            target.putLongArray(key, CollectionsKt.toLongArray((Collection) list));
        } else {
            // Null is stored as a null string, so the key exists but get returns null for it.
            target.putString(key, null);
        }
    }

    public List toStringList(List list) {
        if (list != null) {
            Iterable<Number> iterable = list;
            // Presizes the list to the collection's size, or to 10 for other iterables.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Number longValue : iterable) {
                arrayList.add(String.valueOf(longValue.longValue()));
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        putLongList(bundle, key, (List) value);
    }

    @Override
    public boolean valueEquals(Object value, Object other) {
        return sameLongLists((List) value, (List) other);
    }

    @Override
    public List serializeAsValues(Object value) {
        return toStringList((List) value);
    }

    /**
     * Both lists become Long arrays before comparison, so order matters, two nulls are equal, and
     * null never equals a list.
     */
    public boolean sameLongLists(List list, List list2) {
        Long[] first = list != null ? (Long[]) ((Collection) list).toArray(new Long[0]) : null;
        return kotlin.collections.ArraysKt.contentDeepEquals(first, list2 != null ? (Long[]) ((Collection) list2).toArray(new Long[0]) : null);
    }
}
