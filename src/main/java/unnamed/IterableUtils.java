/*
 * Static helpers over Iterables, mostly delegating to Guava's Iterators and Lists, that take a
 * shortcut when the argument is a Collection, a List or a RandomAccess list.
 * removeMatchingFromIterable sends random-access lists to removeMatchingInList, which compacts
 * kept elements in place. That method falls back to removeMatchingInRange when the list rejects
 * set. Other iterables are filtered through iterator removal.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public abstract class IterableUtils {
    public static boolean removeMatching(Iterable iterable, Predicate predicate) {
        return Iterators.removeIf(iterable.iterator(), predicate);
    }

    public static Iterable transform(Iterable iterable, Function function) {
        Checks.checkNotNull(iterable);
        Checks.checkNotNull(function);
        // The returned view is lazy: each iterator() call applies the function to a fresh iterator
        // of the source, so later changes to the source are reflected.
        return new FluentIterable() {
            @Override
            public Iterator iterator() {
                return Iterators.transform(iterable.iterator(), function);
            }
        };
    }

    public static Object getOnlyElement(Iterable iterable) {
        return Iterators.getOnlyElement(iterable.iterator());
    }

    public static Object getLastOrDefault(Iterable iterable, Object defaultValue) {
        if (iterable instanceof Collection) {
            if (((Collection) iterable).isEmpty()) {
                return defaultValue;
            }
            // A non-empty List is copied into an ArrayList and its last element is read by index.
            if (iterable instanceof List) {
                return getLastInList(Lists.newArrayList(iterable));
            }
        }
        // Other iterables are walked to their end, and an empty one yields defaultValue.
        return Iterators.getLast(iterable.iterator(), defaultValue);
    }

    public static Object getLastInList(List list) {
        return list.get(list.size() - 1);
    }

    public static Object getNext(Iterable iterable, Object defaultValue) {
        return Iterators.getNext(iterable.iterator(), defaultValue);
    }

    public static boolean removeMatchingFromIterable(Iterable iterable, Predicate predicate) {
        // Only lists that are also RandomAccess take the index-based path, because it calls get
        // and set at every index.
        if (iterable instanceof RandomAccess && iterable instanceof List) {
            return removeMatchingInList((List) iterable, (Predicate) Checks.checkNotNull(predicate));
        }
        return Iterators.removeIf(iterable.iterator(), predicate);
    }

    /**
     * Compacts the kept elements to the front in place; falls back to removing
     * one by one when the list does not support set.
     */
    public static boolean removeMatchingInList(List list, Predicate predicate) {
        // i scans every element while kept counts the survivors packed at the front; for example,
        // [a, X, b] with X matching keeps a at 0, skips X, sets b at 1, then clears from index 2
        // to give [a, b] and returns true.
        int i = 0;
        int kept = 0;
        for (; i < list.size(); i++) {
            Object element = list.get(i);
            if (!predicate.apply(element)) {
                // While nothing has been dropped, i equals kept and every element is already in
                // place, so set is skipped.
                if (i > kept) {
                    try {
                        list.set(kept, element);
                    } catch (UnsupportedOperationException e) {
                        // Indices kept to i-1 now hold elements already copied forward or matching
                        // ones, and index i holds a kept element; the helper deletes the former
                        // and filters the tail, and the result is true because i > kept proves at
                        // least one element was dropped.
                        removeMatchingInRange(list, predicate, kept, i);
                        return true;
                    } catch (IllegalArgumentException e) {
                        removeMatchingInRange(list, predicate, kept, i);
                        return true;
                    }
                }
                kept++;
            }
        }
        list.subList(kept, list.size()).clear();
        // i ends at the original size, so the result is true exactly when some element was
        // removed.
        return i != kept;
    }

    public static void removeMatchingInRange(List list, Predicate predicate, int from, int to) {
        // The tail above to is scanned from the end so each removal shifts only indices already
        // visited.
        for (int size = list.size() - 1; size > to; size--) {
            if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        // Indices from to to-1 are removed from high to low for the same reason.
        for (int i = to - 1; i >= from; i--) {
            list.remove(i);
        }
    }

    public static boolean addAll(Collection collection, Iterable iterable) {
        if (iterable instanceof Collection) {
            return collection.addAll((Collection) iterable);
        }
        // checkNotNull is applied only on the non-Collection path.
        return Iterators.addAll(collection, ((Iterable) Checks.checkNotNull(iterable)).iterator());
    }

    public static Object[] toArray2(Iterable iterable) {
        return toCollection(iterable).toArray();
    }

    public static Collection toCollection(Iterable iterable) {
        if (iterable instanceof Collection) {
            return (Collection) iterable;
        }
        return Lists.newArrayList(iterable.iterator());
    }

    /**
     * An empty List throws NoSuchElementException, as Guava's getLast also does for an empty
     * iterator.
     */
    public static Object getLast(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return getLastInList(list);
        }
        return Iterators.getLast(iterable.iterator());
    }

    public static String toString(Iterable iterable) {
        return Iterators.toString(iterable.iterator());
    }
}
