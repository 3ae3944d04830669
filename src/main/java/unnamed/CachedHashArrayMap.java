/*
 * Caches the map's hash code in mHashCode and resets it to zero in each overridden mutator (put,
 * putAll, setValueAt, removeAt, clear), so the next hashCode call recomputes it from the current
 * contents.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashArrayMap extends ArrayMap {

    public int mHashCode;

    @Override
    public void clear() {
        mHashCode = 0;
        super.clear();
    }

    @Override
    public void putAll(SimpleArrayMap array) {
        mHashCode = 0;
        super.putAll(array);
    }

    @Override
    public int hashCode() {
        // Zero means "not computed", so a map whose real hash is zero is recomputed on every call
        // but still gets the right value.
        if (mHashCode == 0) {
            mHashCode = super.hashCode();
        }
        return mHashCode;
    }

    @Override
    public Object removeAt(int index) {
        mHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        mHashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public Object put(Object key, Object value) {
        mHashCode = 0;
        return super.put(key, value);
    }
}
