/*
 * Each key's values live in one Set, made by createCollection and stored in the backing map. get,
 * entries and the entry iterator read and write that map directly, so changes made through them
 * show at once. The code here keeps a rule that no key maps to an empty set: a key's set is made
 * on its first add, and KeyValues, its iterator and the entry iterator drop a key whose set
 * empties. size sums the sets on each call instead of keeping a count.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** A multimap kept as a map from each key to a set of its values; keys without values are dropped. */
public abstract class AbstractSetMultimap extends AbstractMultimap implements SetMultimap {
    private final Map map;

    public AbstractSetMultimap(Map map) {
        // The map must start empty, because the casts in size, removeAll and the views take every
        // value as a set made here.
        Checks.checkArgument(map.isEmpty());
        this.map = map;
    }

    // The set that holds the values of one key.
    public abstract Set createCollection();

    public Map map() {
        return map;
    }

    @Override
    public int size() {
        // Sums the sets key by key: with a→{1,2} and b→{3}, size is 3.
        int size = 0;
        for (Object values : map.values()) {
            size += ((Collection) values).size();
        }
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set get(Object key) {
        // Returns a live view even for an absent key, and nothing enters the map until its first
        // add.
        return new KeyValues(key);
    }

    @Override
    public boolean put(Object key, Object value) {
        return super.put(key, value);
    }

    @Override
    public Set removeAll(Object key) {
        // The old values are copied into a fresh unmodifiable set, detached from the map, and an
        // absent key yields an empty one.
        Set values = (Set) map.remove(key);
        Set copy = createCollection();
        if (values != null) {
            copy.addAll(values);
        }
        return Collections.unmodifiableSet(copy);
    }

    @Override
    public Set replaceValues(Object key, Iterable values) {
        Set old = removeAll(key);
        putAll(key, values);
        return old;
    }

    @Override
    public boolean putAll(Multimap multimap) {
        boolean changed = false;
        // The result is true if at least one put reported a change.
        for (Object entry : multimap.entries()) {
            changed |= put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        return changed;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set entries() {
        return (Set) super.entries();
    }

    @Override
    public Collection createEntries() {
        return new EntrySetView();
    }

    @Override
    public Iterator entryIterator() {
        Iterator keys = map.entrySet().iterator();
        return new Iterator() {
            Object key;
            // Starts as an empty iterator, so the first next moves on to the map's first key.
            Iterator values = Collections.emptyIterator();
            Collection current;

            @Override
            public boolean hasNext() {
                // This works only because no key holds an empty set, so any remaining key has at
                // least one value.
                return values.hasNext() || keys.hasNext();
            }

            @Override
            public Object next() {
                if (!values.hasNext()) {
                    if (!keys.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Map.Entry entry = (Map.Entry) keys.next();
                    key = entry.getKey();
                    current = (Collection) entry.getValue();
                    values = current.iterator();
                }
                return Functions.immutableEntry(key, values.next());
            }

            @Override
            public void remove() {
                values.remove();
                // Dropping the emptied key keeps the rule that hasNext relies on.
                if (current.isEmpty()) {
                    keys.remove();
                }
            }
        };
    }

    @Override
    public Set createKeySet() {
        // This is the map's own key set, so removing a key here drops all its values.
        return map.keySet();
    }

    @Override
    public Multiset createKeys() {
        return new Multimaps.Keys(this);
    }

    @Override
    public Collection createValues() {
        return new ValuesView();
    }

    @Override
    public Map createAsMap() {
        return map;
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

    /** The values of one key, backed by the map: the key's set is made on the first add and dropped when empty. */
    public class KeyValues extends AbstractSet {
        public final Object key;

        public KeyValues(Object key) {
            this.key = key;
        }

        public Set delegate() {
            // Looked up on every call, so the view follows its key's set being dropped and made
            // anew.
            return (Set) map.get(key);
        }

        @Override
        public int size() {
            Set values = delegate();
            return values == null ? 0 : values.size();
        }

        @Override
        public boolean contains(Object o) {
            Set values = delegate();
            return values != null && values.contains(o);
        }

        @Override
        public boolean add(Object value) {
            Set values = delegate();
            if (values == null) {
                values = createCollection();
                // The set enters the map only after the add succeeds, so a rejected value leaves
                // no empty set behind.
                if (!values.add(value)) {
                    return false;
                }
                map.put(key, values);
                return true;
            }
            return values.add(value);
        }

        @Override
        public boolean remove(Object o) {
            Set values = delegate();
            if (values == null || !values.remove(o)) {
                return false;
            }
            // Removing the last value removes the key as well.
            if (values.isEmpty()) {
                map.remove(key);
            }
            return true;
        }

        @Override
        public void clear() {
            map.remove(key);
        }

        @Override
        public Iterator iterator() {
            Set values = delegate();
            if (values == null) {
                return Collections.emptyIterator();
            }
            Iterator it = values.iterator();
            return new Iterator() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public Object next() {
                    return it.next();
                }

                @Override
                public void remove() {
                    it.remove();
                    // The set was captured when the iterator was made, and once it empties, the
                    // key is removed.
                    if (values.isEmpty()) {
                        map.remove(key);
                    }
                }
            };
        }
    }
}
