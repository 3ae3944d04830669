/*
 * Helpers for map views: an identity mapper, entry factories, and iterators and predicates that
 * turn entries into their keys or values. ViewCachingMap builds its entry, key and value views on
 * first use and keeps them. KeySet and Values read straight from the map they wrap, and EntrySet
 * reads from map(). Clearing and removing through these views write through to the map.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Map views and entry helpers of the multimap group (Guava's Maps internals are package-private). */
public abstract class Functions {
    public static ObjectMapper identity() {
        // The mapper returns its input unchanged.
        return value -> value;
    }

    public static Map.Entry immutableEntry(Object key, Object value) {
        return Maps.immutableEntry(key, value);
    }

    public static Iterator valueIterator(Iterator entryIterator) {
        // Values come lazily as the iterator advances; Guava's transformed iterator passes remove
        // on to the entry iterator.
        return Iterators.transform(entryIterator, entry -> ((Map.Entry) entry).getValue());
    }

    public static Predicate keyPredicateOnEntries(Predicate keyPredicate) {
        // The predicate tests only the entry's key and ignores its value.
        return entry -> keyPredicate.apply(((Map.Entry) entry).getKey());
    }

    public static Predicate valuePredicateOnEntries(Predicate valuePredicate) {
        return entry -> valuePredicate.apply(((Map.Entry) entry).getValue());
    }

    /** A map whose entry, key and value views are made once, on first use. */
    public abstract static class ViewCachingMap extends AbstractMap {
        /**
         * The cached views are transient, so serialization skips them and they are built again
         * when next asked for.
         */
        private transient Set entrySet;
        private transient Set keySet;
        private transient Collection values;

        public abstract Set createEntrySet();

        @Override
        public Set entrySet() {
            Set result = entrySet;
            // The first call builds the view with createEntrySet and stores it; later calls return
            // that same instance.
            return result == null ? entrySet = createEntrySet() : result;
        }

        public Set createKeySet() {
            return new KeySet(this);
        }

        @Override
        public Set keySet() {
            Set result = keySet;
            return result == null ? keySet = createKeySet() : result;
        }

        public Collection createValues() {
            return new Values(this);
        }

        @Override
        public Collection values() {
            Collection result = values;
            return result == null ? values = createValues() : result;
        }
    }

    /** The entries of map(), backed by it. */
    public abstract static class EntrySet extends AbstractSet {
        public abstract Map map();

        @Override
        public int size() {
            return map().size();
        }

        @Override
        public void clear() {
            map().clear();
        }

        @Override
        public boolean contains(Object o) {
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                Object value = map().get(key);
                // For the map {a=null}, the entry (a, null) is contained, because containsKey
                // confirms the null; the entry (b, null) is not, because b is absent even though
                // get also gives null.
                return Objects.equal(value, entry.getValue()) && (value != null || map().containsKey(key));
            }
            return false;
        }

        @Override
        public boolean remove(Object o) {
            if (contains(o)) {
                // The removal goes through the map's key view, and only after contains has matched
                // both key and value.
                map().keySet().remove(((Map.Entry) o).getKey());
                return true;
            }
            return false;
        }
    }

    /** The keys of a map, backed by it. */
    public static class KeySet extends AbstractSet {
        public final Map map;

        public KeySet(Map map) {
            this.map = map;
        }

        @Override
        public Iterator iterator() {
            // Keys come in entrySet order, and remove on this iterator reaches the entry iterator
            // underneath.
            return Iterators.transform(map.entrySet().iterator(), entry -> ((Map.Entry) entry).getKey());
        }

        @Override
        public int size() {
            return map.size();
        }

        @Override
        public boolean contains(Object o) {
            return map.containsKey(o);
        }

        @Override
        public boolean remove(Object o) {
            // Checking contains first makes the answer true for a key mapped to null, where the
            // return value of map.remove can't tell.
            if (contains(o)) {
                map.remove(o);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            map.clear();
        }
    }

    /** The values of a map, backed by it. */
    public static class Values extends AbstractCollection {
        public final Map map;

        public Values(Map map) {
            this.map = map;
        }

        @Override
        public Iterator iterator() {
            // A value appears once for each entry that holds it, so duplicate values repeat.
            return valueIterator(map.entrySet().iterator());
        }

        @Override
        public int size() {
            return map.size();
        }

        @Override
        public boolean contains(Object o) {
            return map.containsValue(o);
        }

        @Override
        public void clear() {
            map.clear();
        }
    }
}
