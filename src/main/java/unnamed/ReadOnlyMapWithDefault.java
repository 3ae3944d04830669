/*
 * Wraps a Map as a read-only view and adds a fallback for missing keys. Queries pass straight
 * through to the delegate, and every mutator in the class throws UnsupportedOperationException.
 * getOrImplicitDefault returns the stored value if there is one; otherwise it returns defaultValue
 * applied to the key. Views, equality, hashing and toString all come from the delegate, so they
 * reflect later changes to it.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ReadOnlyMapWithDefault implements DefaultingMap {
    /**
     * Called with the missing key each time one is looked up. Its result is never stored.
     */
    public final Function1 defaultValue;
    public final Map delegate;

    public ReadOnlyMapWithDefault(Map map, Function1 function1) {
        this.delegate = map;
        this.defaultValue = function1;
    }

    @Override
    public Map getDelegate() {
        return this.delegate;
    }

    public Set getEntries() {
        return getDelegate().entrySet();
    }

    public Set getKeys() {
        return getDelegate().keySet();
    }

    public Collection getValues() {
        return getDelegate().values();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object obj) {
        return getDelegate().containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return getDelegate().containsValue(obj);
    }

    @Override
    public final Set entrySet() {
        return getEntries();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows the delegate, so this view equals any map with the same entries.
        return getDelegate().equals(obj);
    }

    @Override
    public Object get(Object obj) {
        return getDelegate().get(obj);
    }

    @Override
    public int hashCode() {
        return getDelegate().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    @Override
    public final Set keySet() {
        return getKeys();
    }

    @Override
    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public String toString() {
        return getDelegate().toString();
    }

    @Override
    public final Collection values() {
        return getValues();
    }

    public int getSize() {
        return getDelegate().size();
    }

    @Override
    public Object getOrImplicitDefault(Object obj) {
        Map delegate = getDelegate();
        Object obj2 = delegate.get(obj);
        // containsKey separates a key mapped to null from an absent key. A stored null is returned
        // as null, and only a truly absent key gets the default.
        return (obj2 != null || delegate.containsKey(obj)) ? obj2 : this.defaultValue.invoke(obj);
    }
}
