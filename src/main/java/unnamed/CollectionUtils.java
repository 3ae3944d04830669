/*
 * Collection helpers centred on FilteredCollection, a live view of a backing collection that shows
 * only elements matching a predicate. filterCollection creates such views, and the view's lookups
 * lean on containsAllOf and safeContains. joinAsString renders any collection as bracketed text in
 * a builder sized by newSizedBuilder.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionUtils {

    /**
     * Returns true when every element of the second collection is in the first, and true for an
     * empty second collection; it stops at the first element missing from the first collection.
     */
    public static boolean containsAllOf(Collection containerCollection, Collection containerCollection1) {
        Iterator iterator = containerCollection1.iterator();
        Object obj;
        do {
            if (!iterator.hasNext())
                return true;
            obj = iterator.next();
        } while(containerCollection.contains(obj));
        return false;
    }

    public static Collection filterCollection(Collection collection, Predicate cy9Predicate) {
        // Filtering a view again joins both predicates with and over the same backing collection
        // instead of nesting one view inside another.
        if(collection instanceof CollectionUtils.FilteredCollection) {
            return ((CollectionUtils.FilteredCollection)collection).filter(cy9Predicate);
        } else {
            return new CollectionUtils.FilteredCollection((Collection) Checks.checkNotNull(collection), (Predicate)Checks.checkNotNull(cy9Predicate));
        }
    }


    public static StringBuilder newSizedBuilder(int size) {
        ArgChecks.checkNonnegative(size, "size");
        // Reserves eight characters per element, capped at 2^30. The multiply is done in long so
        // large sizes do not overflow: 3 elements give 24, and 200,000,000 give 1,073,741,824.
        return new StringBuilder((int)Math.min((long)size * 8L, 1073741824L));
    }

    public static boolean safeContains(Collection collection, Object obj) {
        Checks.checkNotNull(collection);

        // Collections that reject the argument's type or null with ClassCastException or
        // NullPointerException are reported as not containing it.
        try {
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Produces text such as [a, b, c]. An element that is the collection itself prints as (this
     * Collection), so a self-containing collection does not recurse forever.
     */
    public static String joinAsString(Collection collection) {
        StringBuilder sb = newSizedBuilder(collection.size());
        sb.append('[');
        boolean flag = true;

        for(Object obj : collection) {
            if(!flag) {
                sb.append(", ");
            }

            flag = false;
            if(obj == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        return sb.append(']').toString();
    }

    /**
     * Reads and writes go straight to the backing collection, so changes made through either one
     * are seen by the other; the view keeps no copy.
     */
    public static class FilteredCollection extends AbstractCollection {
        public final Collection unfiltered;
        public final Predicate predicate;

        public FilteredCollection(Collection unfiltered, Predicate predicateIn) {
            this.unfiltered = unfiltered;
            this.predicate = predicateIn;
        }

        public CollectionUtils.FilteredCollection filter(Predicate newPredicate) {
            return new CollectionUtils.FilteredCollection(this.unfiltered, Predicates.and(this.predicate, newPredicate));
        }

        @Override
        public boolean add(Object element) {
            // An element failing the predicate is rejected through Checks.checkArgument before it
            // reaches the backing collection.
            Checks.checkArgument(this.predicate.apply(element));
            return this.unfiltered.add(element);
        }

        @Override
        public boolean addAll(Collection collection) {
            // Every element is checked before any is added, so a failing element is caught before
            // the backing collection changes.
            for(Object element : collection) {
                Checks.checkArgument(this.predicate.apply(element));
            }
            return this.unfiltered.addAll(collection);
        }

        @Override
        public void clear() {
            // Removes only matching elements; elements outside the view stay in the backing
            // collection.
            IterableUtils.removeMatchingFromIterable(this.unfiltered, this.predicate);
        }

        @Override
        public boolean contains(Object object) {
            // An element counts only if the backing collection holds it and it also matches the
            // predicate.
            if(CollectionUtils.safeContains(this.unfiltered, object)) {
                Object e = object;
                return this.predicate.apply(e);
            } else {
                return false;
            }
        }

        @Override
        public boolean containsAll(Collection collection) {
            return CollectionUtils.containsAllOf(this, collection);
        }

        @Override
        public boolean isEmpty() {
            // Empty means that no backing element matches the predicate.
            return !Iterables.any(this.unfiltered, this.predicate);
        }

        @Override
        public Iterator iterator() {
            return Iterators.filter(this.unfiltered.iterator(), this.predicate);
        }

        @Override
        public boolean remove(Object object) {
            // Removes only elements the view itself contains.
            return this.contains(object) && this.unfiltered.remove(object);
        }

        @Override
        public boolean removeAll(Collection collection) {
            // removeAll and retainAll both go through the backing iterator's remove, so the
            // backing collection must allow it; they touch only elements that match the predicate.
            boolean changed = false;
            Iterator iterator = this.unfiltered.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (this.predicate.apply(element) && collection.contains(element)) {
                    iterator.remove();
                    changed = true;
                }
            }

            return changed;
        }

        @Override
        public boolean retainAll(Collection collection) {
           boolean changed = false;
            Iterator iterator = this.unfiltered.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (this.predicate.apply(element) && !collection.contains(element)) {
                    iterator.remove();
                    changed = true;
                }
            }

            return changed;
        }

        @Override
        public int size() {
            // Size is counted on every call by walking the whole backing collection.
            int n = 0;
            for (Iterator iterator = this.unfiltered.iterator(); iterator.hasNext(); ) {
                Object element = iterator.next();
                if (this.predicate.apply(element)) {
                    ++n;
                }
            }

            return n;
        }

        @Override
        public Object[] toArray() {
            // Arrays are copied from the filtered iterator, so they hold only matching elements,
            // in backing order.
            return Lists.newArrayList(this.iterator()).toArray();
        }

        @Override
        public Object[] toArray(Object[] array) {
            return Lists.newArrayList(this.iterator()).toArray(array);
        }
    }
}
