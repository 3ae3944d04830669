/*
 * Skeleton of a multimap that keeps no data of its own. The query and update methods work only
 * through asMap(), get(key) and size(), which subclasses provide. The five views (entries, key
 * set, keys, values and asMap) are built by abstract create methods the first time they are asked
 * for, and are then cached in fields. ValuesView forwards every operation to the enclosing
 * instance. The entry views take their iterator from entryIterator().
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

public abstract class AbstractMultimap implements Multimap {
    /**
     * These cached views stay null until the matching getter first runs. They are transient, so
     * Java serialization of a subclass skips them, and the getters' null checks rebuild them
     * afterwards.
     */
    public transient Collection entries;
    public transient Set keySet;
    public transient Multiset keys;
    public transient Map asMap;
    public transient Collection values;

    public AbstractMultimap() {
    }

    @Override
    public boolean containsValue(Object value) {
        // This is a linear scan over each key's value collection. For {a=[1,2], b=[3]} and value
        // 3, the loop checks [1,2], moves on, finds 3 in [3] and returns true. A multimap with no
        // keys returns false at once.
        Iterator iterator = this.asMap().values().iterator();

        Collection collection;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            collection = (Collection) iterator.next();
        } while (!collection.contains(value));

        return true;
    }

    @Override
    public boolean containsEntry(Object key, Object value) {
        // A key with no collection in asMap gives null. containsEntry and remove both treat null
        // as false without calling anything else.
        Collection collection = (Collection) this.asMap().get(key);
        return collection != null && collection.contains(value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        Collection collection = (Collection) this.asMap().get(key);
        return collection != null && collection.remove(value);
    }

    @Override
    public boolean put(Object key, Object value) {
        // Adding goes only through the collection that get(key) returns, and the result is that
        // collection's add result.
        return this.get(key).add(value);
    }

    @Override
    public boolean putAll(Object key, Iterable values) {
        Checks.checkNotNull(values);
        // Empty input returns false before get(key) is called, so no key is touched. A Collection
        // is added in one addAll call, and any other iterable is added element by element through
        // its iterator.
        if (values instanceof Collection) {
            Collection valueCollection = (Collection) values;
            return !valueCollection.isEmpty() && this.get(key).addAll(valueCollection);
        } else {
            Iterator valueItr = values.iterator();
            return valueItr.hasNext() && Iterators.addAll(this.get(key), valueItr);
        }
    }

    @Override
    public Collection entries() {
        // The same lazy pattern, with no locking, is used by keySet, keys, values and asMap.
        Collection result = this.entries;
        if (result == null) {
            this.entries = result = this.createEntries();
        }

        return result;
    }

    public abstract Collection createEntries();

    public abstract Iterator entryIterator();

    @Override
    public Set keySet() {
        Set result = this.keySet;
        if (result == null) {
            this.keySet = result = this.createKeySet();
        }

        return result;
    }

    public abstract Set createKeySet();

    @Override
    public Multiset keys() {
        Multiset result = this.keys;
        if (result == null) {
            this.keys = result = this.createKeys();
        }

        return result;
    }

    public abstract Multiset createKeys();

    @Override
    public Collection values() {
        Collection result = this.values;
        if (result == null) {
            this.values = result = this.createValues();
        }

        return result;
    }

    public abstract Collection createValues();

    public Iterator valueIterator() {
        // Values are iterated through the cached entries view, taking each entry's value, rather
        // than through asMap.
        return Functions.valueIterator(this.entries().iterator());
    }

    @Override
    public Map asMap() {
        Map result = this.asMap;
        if (result == null) {
            this.asMap = result = this.createAsMap();
        }

        return result;
    }

    public abstract Map createAsMap();

    @Override
    public boolean equals(Object object) {
        return Multimaps.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
        // The hash comes from the asMap view, so it changes whenever the contents change.
        return this.asMap().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public String toString() {
        return this.asMap().toString();
    }

    /**
     * Every operation of this view goes to the enclosing multimap. clear empties all of it,
     * contains runs the containsValue scan, and size equals the multimap's size.
     */
    public class ValuesView extends AbstractCollection {
        @Override
        public void clear() {
            AbstractMultimap.this.clear();
        }

        @Override
        public boolean contains(Object value) {
            return AbstractMultimap.this.containsValue(value);
        }

        @Override
        public Iterator iterator() {
            return AbstractMultimap.this.valueIterator();
        }

        @Override
        public int size() {
            return AbstractMultimap.this.size();
        }

        public ValuesView() {
        }
    }

    /**
     * This entry view gets equals and hashCode from the Sets helpers instead of the inherited
     * collection versions.
     */
    public class EntrySetView extends EntryCollectionView implements Set {
        public EntrySetView() {
            super();
        }

        @Override
        public boolean equals(Object object) {
            return Sets.equalsImpl(this, object);
        }

        @Override
        public int hashCode() {
            return Sets.hashCodeImpl(this);
        }
    }

    /**
     * This entry view is bound to the enclosing multimap and iterates through the subclass's
     * entryIterator().
     */
    public class EntryCollectionView extends Multimaps.Entries {
        public EntryCollectionView() {
        }

        @Override
        public Multimap multimap() {
            return AbstractMultimap.this;
        }

        @Override
        public Iterator iterator() {
            return AbstractMultimap.this.entryIterator();
        }
    }
}
