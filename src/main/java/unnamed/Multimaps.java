/*
 * Provides live views over a Guava Multimap. Entries presents its key-value pairs, and Keys
 * presents its keys as a multiset counted by value count. Both views read and write through the
 * backing multimap, so removals and clears change it directly, while Keys refuses additions.
 * equalsImpl compares multimaps by their asMap views.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** The multimap views that AbstractMultimap and FilteredMultimap build on (Guava's are package-private). */
public abstract class Multimaps {
    // Multimaps are equal when their key-to-values maps are.
    public static boolean equalsImpl(Multimap multimap, Object object) {
        if (object == multimap) {
            return true;
        }
        // Comparing asMap views makes two multimaps equal when each key maps to equal value
        // collections, whatever their concrete classes.
        return object instanceof Multimap && multimap.asMap().equals(((Multimap) object).asMap());
    }

    /** The key-value pairs of multimap() as a collection; removing a pair removes it from the multimap. */
    public abstract static class Entries extends AbstractCollection {
        public abstract Multimap multimap();

        @Override
        public int size() {
            // Size is the pair count, not the key count: {a=[1,2]} gives 2.
            return multimap().size();
        }

        @Override
        public boolean contains(Object o) {
            // Any object other than a Map.Entry is never contained and is never removed.
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                return multimap().containsEntry(entry.getKey(), entry.getValue());
            }
            return false;
        }

        @Override
        public boolean remove(Object o) {
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                // Removes that one key-value pair from the backing multimap.
                return multimap().remove(entry.getKey(), entry.getValue());
            }
            return false;
        }

        @Override
        public void clear() {
            multimap().clear();
        }
    }

    /** The keys of a multimap as a multiset: each key counted once per value. */
    public static class Keys extends AbstractCollection implements Multiset {
        public final Multimap multimap;

        public Keys(Multimap multimap) {
            this.multimap = multimap;
        }

        public Iterator entryIterator() {
            // Each entry pairs a key with its value count, so {a=[1,2], b=[3]} yields (a,2) and
            // (b,1).
            return Iterators.transform(multimap.asMap().entrySet().iterator(),
                    entry -> Multisets.immutableEntry(((Map.Entry) entry).getKey(), ((Collection) ((Map.Entry) entry).getValue()).size()));
        }

        @Override
        public int count(Object element) {
            Collection values = (Collection) multimap.asMap().get(element);
            // A key absent from asMap has count 0 rather than raising an error.
            return values == null ? 0 : values.size();
        }

        // Removes up to occurrences values of the key; answers the count before.
        @Override
        public int remove(Object element, int occurrences) {
            CollectChecks.checkNonnegative(occurrences, "occurrences");
            int count = count(element);
            if (occurrences == 0 || count == 0) {
                return count;
            }
            Collection values = (Collection) multimap.asMap().get(element);
            // Removing at least count values empties the key's collection with a single clear. For
            // example, count 3 with occurrences 5 clears all 3 and still returns 3.
            if (occurrences >= count) {
                values.clear();
            } else {
                // Otherwise the first occurrences values, in iteration order, are removed one by
                // one through the iterator, which writes back to the multimap.
                Iterator it = values.iterator();
                for (int i = 0; i < occurrences; i++) {
                    it.next();
                    it.remove();
                }
            }
            return count;
        }

        @Override
        public boolean remove(Object element) {
            // Returns true when the key had any value, since remove(element, 1) returns the count
            // before removal.
            return remove(element, 1) > 0;
        }

        @Override
        public Set elementSet() {
            return multimap.keySet();
        }

        @Override
        public Set entrySet() {
            // A new entry set is built on each call, but it reads live from the multimap.
            return new Multisets.EntrySet() {
                @Override
                public Multiset multiset() {
                    return Keys.this;
                }

                @Override
                public Iterator iterator() {
                    return entryIterator();
                }

                @Override
                public int size() {
                    // There is one multiset entry per distinct key, so this size is the key count,
                    // unlike Keys.size.
                    return multimap.keySet().size();
                }
            };
        }

        @Override
        public boolean contains(Object element) {
            return multimap.containsKey(element);
        }

        @Override
        public Iterator iterator() {
            // Yields each key once per value, in the multimap's entry order: {a=[1,2]} gives a, a.
            return Iterators.transform(multimap.entries().iterator(), entry -> ((Map.Entry) entry).getKey());
        }

        @Override
        public int size() {
            return multimap.size();
        }

        @Override
        public void clear() {
            multimap.clear();
        }

        // Keys are added through the multimap only.
        @Override
        public int add(Object element, int occurrences) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean add(Object element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int setCount(Object element, int count) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean setCount(Object element, int oldCount, int newCount) {
            throw new UnsupportedOperationException();
        }
    }
}
