/*
 * A live view of a backing multimap that shows only the key–value pairs passing an entry
 * predicate. Nothing is copied: each read filters the backing data again, and each removal through
 * a view deletes from the backing multimap. KeyPredicate binds one key so that a key's value
 * collection can be filtered by the entry predicate. AsMap is the central view: containsKey, the
 * key set and the views built on asMap() all go through it. Bulk removals from AsMap's views and
 * from MultisetView all end in removeMatchingEntries.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FilteredMultimap extends AbstractMultimap implements EntryFilteredMultimap {
    /**
     * The backing multimap. Every read and every removal made through this view goes to it.
     */
    public final Multimap unfiltered;
    /**
     * Tested against immutable key–value entries, so it can never change the entry it inspects.
     */
    public final Predicate predicate;

    public FilteredMultimap(Multimap multimap, Predicate entryPredicate) {
        this.unfiltered = (Multimap) Checks.checkNotNull(multimap);
        this.predicate = (Predicate) Checks.checkNotNull(entryPredicate);
    }

    @Override
    public Predicate entryPredicate() {
        return this.predicate;
    }

    @Override
    public int size() {
        return entries().size();
    }

    public final boolean satisfiesPredicate(Object key, Object value) {
        // Wraps the pair in an immutable entry so the predicate sees the same shape as the entries
        // in this view.
        return this.predicate.apply(Functions.immutableEntry(key, value));
    }

    /**
     * Static bridge that lets the inner views and KeyPredicate test a pair against a given
     * instance.
     */
    public static boolean matchesEntry(FilteredMultimap multimap, Object key, Object value) {
        return multimap.satisfiesPredicate(key, value);
    }

    @Override
    public boolean containsKey(Object obj) {
        // AsMap.get returns null both for an absent key and for a key whose values all fail the
        // predicate, so such a key counts as absent.
        return asMap().get(obj) != null;
    }

    @Override
    public Collection get(Object obj) {
        // Returns a live filtered view of the key's values. Guava's Multimap.get gives an empty
        // collection for an absent key, so the view is then empty rather than null.
        return filterCollection(this.unfiltered.get(obj), new KeyPredicate(obj));
    }

    @Override
    public void clear() {
        entries().clear();
    }

    /**
     * Builds each key's filtered value collection and tests entryFilter against the pair of key
     * and filtered collection. Keys with no passing values are never offered to entryFilter.
     * Returns true if at least one key lost values.
     */
    public boolean removeMatchingEntries(Predicate entryFilter) {
        Iterator<Map.Entry<Object, Collection<Object>>> it = this.unfiltered.asMap().entrySet().iterator();
        boolean removed = false;
        while (it.hasNext()) {
            Map.Entry<Object, Collection<Object>> next = it.next();
            Object key = next.getKey();
            Collection filterCollection = filterCollection(next.getValue(), new KeyPredicate(key));
            if (!filterCollection.isEmpty() && entryFilter.apply(Functions.immutableEntry(key, filterCollection))) {
                // If every value passes, the whole key is removed through the iterator, which
                // stays valid. Otherwise only the passing values are cleared, through the filtered
                // view. Example: for key k with values {1, 2, 3} where 1 and 2 pass, sizes 2 and 3
                // differ, so clear removes 1 and 2 and leaves 3.
                if (filterCollection.size() == next.getValue().size()) {
                    it.remove();
                } else {
                    filterCollection.clear();
                }
                removed = true;
            }
        }
        return removed;
    }

    public static Collection filterCollection(Collection collection, Predicate valuePredicate) {
        // A Set is filtered with Sets.filter so the view keeps Set semantics. Any other collection
        // goes to CollectionUtils.filterCollection.
        if (collection instanceof Set) {
            return com.google.common.collect.Sets.filter((Set) collection, valuePredicate);
        }
        return CollectionUtils.filterCollection(collection, valuePredicate);
    }

    @Override
    public Set createKeySet() {
        // Taken from AsMap, so it holds only keys that have at least one passing value.
        return asMap().keySet();
    }

    @Override
    public Multiset createKeys() {
        return new MultisetView();
    }

    @Override
    public Collection createValues() {
        return new FilteredValues(this);
    }

    @Override
    public Iterator entryIterator() {
        throw new AssertionError("should never be called");
    }

    @Override
    public Map createAsMap() {
        return new AsMap();
    }

    /**
     * A multiset of this view's keys. Its remove counts and deletes only values that pass the
     * predicate.
     */
    public class MultisetView extends Multimaps.Keys {
        public MultisetView() {
            super(FilteredMultimap.this);
        }

        @Override
        public int remove(Object obj, int i) {
            // A negative count is rejected. A count of zero removes nothing and just reports the
            // current count.
            CollectChecks.checkNonnegative(i, "occurrences");
            if (i == 0) {
                return count(obj);
            }
            Collection collection = (Collection) FilteredMultimap.this.unfiltered.asMap().get(obj);
            // A key absent from the backing map has no occurrences to remove.
            if (collection == null) {
                return 0;
            }
            // Counts every passing value but deletes only the first i of them, so the result is
            // the count before removal. Example: with 3 passing values, remove(k, 2) deletes two
            // values and returns 3.
            int i2 = 0;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (FilteredMultimap.this.satisfiesPredicate(obj, next)) {
                    i2++;
                    if (i2 <= i) {
                        it.remove();
                    }
                }
            }
            return i2;
        }

        @Override
        public Set entrySet() {
            return new Multisets.EntrySet() {
                @Override
                public Multiset multiset() {
                    return MultisetView.this;
                }

                @Override
                public Iterator iterator() {
                    return MultisetView.this.entryIterator();
                }

                @Override
                public int size() {
                    // One multiset entry exists per distinct key that has a passing value.
                    return FilteredMultimap.this.keySet().size();
                }

                @Override
                public boolean removeAll(Collection collection) {
                    return removeEntriesIf(Predicates.in(collection));
                }

                @Override
                public boolean retainAll(Collection collection) {
                    return removeEntriesIf(Predicates.not(Predicates.in(collection)));
                }

                // Adapts a predicate on multiset entries (key, count) to removeMatchingEntries,
                // where the count is the size of the key's filtered collection. Example: removeAll
                // with the entry (k, 2) removes k's passing values only if exactly 2 of them pass.
                public final boolean removeEntriesIf(Predicate countPredicate) {
                    return FilteredMultimap.this.removeMatchingEntries(entry -> countPredicate.apply(
                            Multisets.immutableEntry(((Map.Entry) entry).getKey(), ((Collection) ((Map.Entry) entry).getValue()).size())));
                }
            };
        }
    }

    /**
     * A map from each key to its filtered value collection. Keys with no passing values are left
     * out.
     */
    public class AsMap extends Functions.ViewCachingMap {
        @Override
        public Set createEntrySet() {
            class EntrySetView extends Functions.EntrySet {
                @Override
                public Map map() {
                    return AsMap.this;
                }

                @Override
                public Iterator iterator() {
                    // Walks the backing map lazily and skips keys whose filtered collection is
                    // empty. endOfData ends the iteration.
                    return new AbstractIterator() {
                        public final Iterator unfilteredIterator;

                        {
                            this.unfilteredIterator = FilteredMultimap.this.unfiltered.asMap().entrySet().iterator();
                        }

                        @Override
                        public Map.Entry computeNext() {
                            while (this.unfilteredIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) this.unfilteredIterator.next();
                                Object key = entry.getKey();
                                Collection filterCollection = FilteredMultimap.filterCollection((Collection) entry.getValue(), new KeyPredicate(key));
                                if (!filterCollection.isEmpty()) {
                                    return Functions.immutableEntry(key, filterCollection);
                                }
                            }
                            return (Map.Entry) endOfData();
                        }
                    };
                }

                @Override
                public int size() {
                    // Recounted by iterating on every call, so it always reflects the current
                    // backing data.
                    return Iterators.size(iterator());
                }

                @Override
                public boolean removeAll(Collection collection) {
                    // Matches whole (key, filtered collection) entries against the given
                    // collection.
                    return FilteredMultimap.this.removeMatchingEntries(Predicates.in(collection));
                }

                @Override
                public boolean retainAll(Collection collection) {
                    return FilteredMultimap.this.removeMatchingEntries(Predicates.not(Predicates.in(collection)));
                }
            }
            return new EntrySetView();
        }

        @Override
        public void clear() {
            FilteredMultimap.this.clear();
        }

        @Override
        public Set createKeySet() {
            class KeySetView extends Functions.KeySet {
                public KeySetView() {
                    super(AsMap.this);
                }

                @Override
                public boolean removeAll(Collection collection) {
                    // keyPredicateOnEntries applies the membership test to the key of each (key,
                    // collection) entry.
                    return FilteredMultimap.this.removeMatchingEntries(Functions.keyPredicateOnEntries(Predicates.in(collection)));
                }

                @Override
                public boolean retainAll(Collection collection) {
                    return FilteredMultimap.this.removeMatchingEntries(Functions.keyPredicateOnEntries(Predicates.not(Predicates.in(collection))));
                }

                @Override
                public boolean remove(Object obj) {
                    // True only when AsMap.remove took out at least one passing value.
                    return AsMap.this.remove(obj) != null;
                }
            }
            return new KeySetView();
        }

        @Override
        public boolean containsKey(Object obj) {
            // Relies on get returning null, not an empty collection, for keys with no passing
            // values.
            return get(obj) != null;
        }

        @Override
        public Collection createValues() {
            class ValuesView extends Functions.Values {
                public ValuesView() {
                    super(AsMap.this);
                }

                @Override
                public boolean removeAll(Collection collection) {
                    // valuePredicateOnEntries applies the membership test to each key's filtered
                    // collection.
                    return FilteredMultimap.this.removeMatchingEntries(Functions.valuePredicateOnEntries(Predicates.in(collection)));
                }

                @Override
                public boolean retainAll(Collection collection) {
                    return FilteredMultimap.this.removeMatchingEntries(Functions.valuePredicateOnEntries(Predicates.not(Predicates.in(collection))));
                }

                @Override
                public boolean remove(Object obj) {
                    // Map values are collections, so any other object cannot match.
                    if (!(obj instanceof Collection)) {
                        return false;
                    }
                    Collection collection = (Collection) obj;
                    Iterator it = FilteredMultimap.this.unfiltered.asMap().entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Object key = entry.getKey();
                        Collection filterCollection = FilteredMultimap.filterCollection((Collection) entry.getValue(), new KeyPredicate(key));
                        // Only the first key whose filtered collection equals obj is affected; the
                        // method returns as soon as that key is handled.
                        if (!filterCollection.isEmpty() && collection.equals(filterCollection)) {
                            if (filterCollection.size() == ((Collection) entry.getValue()).size()) {
                                it.remove();
                            } else {
                                filterCollection.clear();
                            }
                            return true;
                        }
                    }
                    return false;
                }
            }
            return new ValuesView();
        }

        @Override
        public Collection get(Object obj) {
            // Returns null for an absent key or for a key with no passing values, and never
            // returns an empty collection.
            Collection collection = (Collection) FilteredMultimap.this.unfiltered.asMap().get(obj);
            if (collection == null) {
                return null;
            }
            Collection filterCollection = FilteredMultimap.filterCollection(collection, new KeyPredicate(obj));
            if (filterCollection.isEmpty()) {
                return null;
            }
            return filterCollection;
        }

        @Override
        public Collection remove(Object obj) {
            // Removes the passing values through the backing collection's iterator and collects
            // them into a new list.
            Collection collection = (Collection) FilteredMultimap.this.unfiltered.asMap().get(obj);
            if (collection == null) {
                return null;
            }
            List list = Lists.newArrayList();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (FilteredMultimap.matchesEntry(FilteredMultimap.this, obj, next)) {
                    it.remove();
                    list.add(next);
                }
            }
            if (list.isEmpty()) {
                return null;
            }
            // The returned copy is separate from the backing multimap. It is an unmodifiable
            // insertion-ordered set for a SetMultimap and an unmodifiable list otherwise.
            if (FilteredMultimap.this.unfiltered instanceof SetMultimap) {
                return Collections.unmodifiableSet(com.google.common.collect.Sets.newLinkedHashSet(list));
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * A value predicate tied to one key, so a value collection can be filtered with the entry
     * predicate.
     */
    public final class KeyPredicate implements Predicate {
        public final Object key;

        public KeyPredicate(Object obj) {
            this.key = obj;
        }

        @Override
        public boolean apply(Object obj) {
            return FilteredMultimap.matchesEntry(FilteredMultimap.this, this.key, obj);
        }
    }
}
